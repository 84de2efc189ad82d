package unnamed;

import android.app.AlertDialog;

import org.chromium.content.browser.input.DateTimeChooserAndroid$a;

/**
 * The date/time dialog a page's chooser shows: the dialog now shown, whether the page was already
 * told it was dismissed (told at most once, see DateTimeDismissListener), and the engine's
 * listener of the chooser.
 */
public final class DateTimeDialogState {
    public final DateTimeChooserAndroid$a delegate;
    public AlertDialog dialog;
    public boolean dismissed;

    public DateTimeDialogState(DateTimeChooserAndroid$a delegate) {
        this.delegate = delegate;
    }
}
