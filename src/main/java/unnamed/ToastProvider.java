/*
 * Snackbar request that shows a fixed string resource with the given message inserted into it.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.ui.SnackbarRequest;

public final class ToastProvider extends SnackbarRequest {
    public final Resources resources;
    public final String message;

    public ToastProvider(Resources resources, String message) {
        this.resources = resources;
        this.message = message;
    }

    @Override
    public final SnackbarWrapper createSnackbar(View view) {
        Object[] args = {message};
        // The string is resolved from resources each time a snackbar is created, with message as
        // its only format argument, and 5000 is passed to SnackbarWrapper.make together with the
        // view.
        return SnackbarWrapper.make(5000, view, resources.getString(R.string.set_default_search_engine_toast_message, args));
    }
}
