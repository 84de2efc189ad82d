/*
 * Builds the snackbar that reports a failure to set a custom provider, using the host view's
 * context for the string and passing a duration argument of 5000.
 */
package unnamed;

import android.view.View;

import com.browser.operb.R;
import com.opera.android.ui.SnackbarRequest;

public final class CustomProviderErrorToast extends SnackbarRequest {
    @Override
    public final SnackbarWrapper createSnackbar(View snackbarHost) {
        return SnackbarWrapper.make(5000, snackbarHost, snackbarHost.getContext().getString(R.string.failed_to_set_custom_provider));
    }
}
