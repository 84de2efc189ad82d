/*
 * Describes a premium VPN promotion alert for the shared dialog base. Theme, title, message,
 * button labels and icon come from app resources, and priority and gravity are both 4. Accepting
 * reports LOW and calls the host's open(7). Declining reports MEDIUM. A dismissal reports HIGH
 * only when it was cancelled.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

import com.browser.operb.R;
import com.opera.android.ui.UiRequestCoordinator;

public final class PremiumVpnDialogConfig extends AlertIconModel {
    /**
     * Host that receives open(7) when the positive button is pressed.
     */
    public final FragmentHost callback;

    public PremiumVpnDialogConfig(FragmentHost callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public final int getTheme() {
        return R.style.Opera_ThemeOverlay_Dialog_Alert_Premium_StackedButtons;
    }

    @Override
    public final Integer getPriority() {
        return 4;
    }

    @Override
    public final Integer getGravity() {
        return 4;
    }

    @Override
    public final String getTitle(Context context) {
        return context.getString(R.string.vpn_pro_is_here_dialog_title);
    }

    @Override
    public final CharSequence getMessage(Context context) {
        return context.getString(R.string.vpn_pro_is_here_dialog_text_a);
    }

    @Override
    public final String getPositiveButtonText(Context context) {
        return context.getString(R.string.subscription_try_7_days_button);
    }

    @Override
    public final String getNegativeButtonText(Context context) {
        return context.getString(R.string.not_now_button);
    }

    @Override
    public final Integer getIconRes() {
        return R.drawable.ic_material_vpn_on;
    }

    @Override
    public final int getIconColor(Context context) {
        // Resolves the premium gradient theme attribute, passing 0 as the fallback argument.
        return ThemeAttributes2.resolveResourceId(context, R.attr.favoriteShapePremiumGradient, 0);
    }

    @Override
    public final ColorStateList getIconTint(Context context) {
        return null;
    }

    @Override
    public final ColorStateList getBackgroundTint(Context context) {
        // The tint comes from the theme's dialogColor attribute, with missing_attribute passed as
        // the fallback color.
        return ThemeAttributes2.resolveColorStateList(context, R.attr.dialogColor,
                R.color.missing_attribute);
    }

    @Override
    public final void onPositiveButtonClicked(androidx.appcompat.app.AlertDialog dialog) {
        AppServices.getNotifications().reportEvent(Level4.LOW);
        callback.open(7);
    }

    @Override
    public final void onNegativeButtonClicked(androidx.appcompat.app.AlertDialog dialog) {
        AppServices.getNotifications().reportEvent(Level4.MEDIUM);
    }

    @Override
    public final void onDismissDialog(androidx.appcompat.app.AlertDialog dialog, UiRequestCoordinator.UiRequest.DismissReason reason) {
        // Checks the inherited mDismissReason field, not the reason argument. Only CANCELLED
        // reports an event; other reasons report nothing.
        if (mDismissReason == UiRequestCoordinator.UiRequest.DismissReason.CANCELLED) {
            AppServices.getNotifications().reportEvent(Level4.HIGH);
        }
    }
}
