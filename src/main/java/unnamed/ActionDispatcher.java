package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.opera.android.media.TrackSelectionController;
import com.opera.android.theme.ViewThemeModifier;
import com.opera.android.vpn.VpnInformationDialog;

/**
 * One listener shared by several owners: the kind picks what a theme change or a run does, and
 * the target must have the type that kind casts it to.
 */
public final class ActionDispatcher implements ViewThemeModifier.ThemeListener, Runnable {
    public final Object target;
    public final int kind;

    public ActionDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onThemeApplied(View view) {
        switch (this.kind) {
            case 6: {
                // The onboarding icon is drawn for the theme now in place.
                OnboardingFragment fragment = (OnboardingFragment) this.target;
                ((ImageView) view).setImageDrawable(fragment.createIcon(view.getContext()));
                return;
            }
            case 7:
                ((SecuritySettingsFragment) this.target).onIllustrationThemed((ImageView) view);
                return;
            case 11:
                ((VpnInformationDialog) this.target).onSwitchThemed(view);
                return;
            default:
                run();
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 16:
                ((TrackSelectionController) this.target).onTrackSelected();
                return;
            case 27:
                // The saved personal data changed: the list fetches its items again.
                ((AutofillListFragment<?>) this.target).startMonitoring();
                return;
            default:
                throw new IllegalStateException("Unknown dispatcher kind " + this.kind);
        }
    }
}
