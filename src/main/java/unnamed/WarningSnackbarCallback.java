package unnamed;

import com.google.android.material.snackbar.Snackbar;

import org.chromium.url.GURL;

/**
 * Hears the fullscreen warning's snackbar go away (FullscreenController): the warning no longer
 * counts as shown. canReport (off for private content and while the VPN is on) and the page URL
 * are kept with it for the report of the page.
 */
public final class WarningSnackbarCallback extends Snackbar.Callback {
    public final WarningController warning;
    public final boolean canReport;
    public final GURL url;

    public WarningSnackbarCallback(WarningController warning, boolean canReport, GURL url) {
        this.warning = warning;
        this.canReport = canReport;
        this.url = url;
    }

    @Override
    public final void onDismissed(Snackbar snackbar, int event) {
        WarningController.Shown shown = warning.shown;
        if (shown != null && shown.snackbar.snackbar == snackbar) {
            warning.shown = null;
            shown.hideTask.cancel(false);
            shown.content.removeObserver(warning);
        }
    }
}
