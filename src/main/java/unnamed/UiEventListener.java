/*
 * Callback for a snackbar request raised by the user interface.
 */
package unnamed;

import com.opera.android.ui.SnackbarRequest;

public interface UiEventListener {

    void onSnackbar(SnackbarRequest request);
}
