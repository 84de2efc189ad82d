/*
 * Dismiss listener that reports the dismissal of a date/time dialog through a native call, at most
 * once per owner state.
 */
package unnamed;

import J.N;

import android.content.DialogInterface;

import org.chromium.content.browser.input.DateTimeChooserAndroid;
import org.chromium.content.browser.input.DateTimeChooserAndroid$a;

public final class DateTimeDismissListener implements DialogInterface.OnDismissListener {
    public final DateTimeDialogState owner;

    public DateTimeDismissListener(DateTimeDialogState owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Dismissals of any dialog other than the owner's current one are ignored. The dismissed
        // flag makes any later dismissal of the same dialog do nothing.
        if(this.owner.dialog == dialog) {
            if(!owner.dismissed) {
                owner.dismissed = true;
                DateTimeChooserAndroid chooser = owner.delegate.this$0;
                long nativePtr = chooser.a;
                // A zero native pointer skips the native call, but the dismissed flag stays set.
                if(nativePtr != 0) {
                    N.MCtaZNwj(nativePtr, chooser);
                }
            }
        }
    }
}
