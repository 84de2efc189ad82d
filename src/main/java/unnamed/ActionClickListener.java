package unnamed;

import android.view.View;

import com.opera.android.browser.payments.ui.PaymentSheetHeader;
import com.opera.android.favorites.BubbleFavoriteFragment;
import com.opera.android.feed.ContinueOnBookingCarousel;
import com.opera.android.flow.MyFlowFragment;
import com.opera.android.settings.AddSiteDialog;
import com.opera.android.settings.SiteSettingsFragment;
import com.opera.android.settings.cleardata.StorageFragment;
import com.opera.android.vpn.LocationButtonController;

/**
 * One click listener shared by many screens: the kind picks what a click does, and the target
 * must have the type that kind casts it to. Made from a listener, it hands clicks to it.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public ActionClickListener(View.OnClickListener delegate) {
        this(delegate, -1);
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.kind) {
            case -1:
                ((View.OnClickListener) target).onClick(view);
                return;
            case 1:
                ((VideoController) target).onCloseClicked();
                return;
            case 4:
                ((PaymentSheetHeader) target).onCloseClicked();
                return;
            case 5:
                // The preview's cancel button runs its second action.
                ((SaveAsPdfFragment.SidebarPreviewView) target).secondaryAction.run();
                return;
            case 6:
                ((BubbleFavoriteFragment) target).onBubbleClicked();
                return;
            case 7:
                ((ContinueOnBookingCarousel.HotelViewHolder) target).onClicked();
                return;
            case 8:
                ((LeadsFragment) target).submit();
                return;
            case 9:
                if (target instanceof LocationButtonController) {
                    ((LocationButtonController) target).openSettings();
                } else {
                    ((MyFlowFragment) target).onAddClicked();
                }
                return;
            case 15:
                ((AbstractContactInfoFragment) target).onDismissRequested(false);
                return;
            case 16:
                ((AddSiteDialog) target).saveUrl();
                return;
            case 17:
                ((SiteSettingsFragment) target).settingsStore.openMicrophone();
                return;
            case 18:
                ((StorageFragment) target).onEraseAllDataClicked();
                return;
            case 19:
                ((LocationButtonController) target).openSettings();
                return;
            case 24:
                ((SecuritySettingsFragment) target).openCookieSettings();
                return;
            case 25:
                ((StartPageSettingsFragment) target).openSpeedDialSettings();
                return;
            default:
                throw new IllegalStateException("Unknown click kind " + this.kind);
        }
    }
}
