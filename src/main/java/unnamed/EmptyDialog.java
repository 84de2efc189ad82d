/*
 * Dialog delegate whose dismissAll does nothing; everything else comes from DefaultDialogDelegate.
 */
package unnamed;

import com.opera.android.browser.dialog.DefaultDialogDelegate;

public final class EmptyDialog extends DefaultDialogDelegate {
    @Override
    public void dismissAll() {
    }
}
