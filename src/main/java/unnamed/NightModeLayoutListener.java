/*
 * Refreshes the night mode settings preview whenever a global layout changes the width of the
 * preview root. The last width handled is kept in the fragment's cachedMode field, so a layout
 * that leaves the width unchanged does nothing. The tablet layout is redone only when a tablet
 * binding exists.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.opera.android.nightmode.NightModeSettingsFragment;

public final class NightModeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NightModeSettingsFragment nightModeController;

    public NightModeLayoutListener(NightModeSettingsFragment nightModeController) {
        this.nightModeController = nightModeController;
    }

    @Override
    public final void onGlobalLayout() {
        NightModeSettingsFragment nightModeController = this.nightModeController;
        ButtonPair binding = nightModeController.previewBinding;
        // With no preview binding there is no view to measure, so the listener does nothing.
        if (binding != null) {
            if (((RelativeLayout) binding.root).getWidth() != nightModeController.cachedMode) {
                if (nightModeController.tabletBinding != null) {
                    nightModeController.updateTabletLayout();
                }
                nightModeController.updatePreviewText();
                nightModeController.cachedMode = ((RelativeLayout) nightModeController.previewBinding.root).getWidth();
            }
        }
    }
}
