/*
 * Finds the InputMethodManager through the window's activity when there is one and through the
 * stored context otherwise, then asks it whether a view is the active input target.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.Reference;

import org.chromium.ui.base.WindowAndroid;

public final class KeyboardHelper implements InputMethodHelper {

    public final Context context;
    public final InputMethodHelper.Listener callback;
    public WindowAndroid windowAndroid;
    public InputConnectionHandler inputHandler;

    public KeyboardHelper(Context context, WindowAndroid windowAndroid, InputMethodHelper.Listener callback) {
        this.context = context;
        this.windowAndroid = windowAndroid;
        this.callback = callback;
    }

    public final InputMethodManager getInputMethodManager() {
        Activity activity = null;
        WindowAndroid windowAndroid = this.windowAndroid;
        if (windowAndroid != null) {
            // A null or cleared reference, or no window at all, leaves activity null, and the
            // stored context is used instead.
            Reference ref = windowAndroid.n();
            if (ref != null) activity = (Activity) ref.get();
        }
        Context contextForImm = activity == null ? context : activity;
        return (InputMethodManager) contextForImm.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public final boolean isActive(View view) {
        final InputMethodManager method = getInputMethodManager();
        // When no manager is available the view counts as not active, rather than throwing.
        return method == null ? false : method.isActive(view);
    }
}
