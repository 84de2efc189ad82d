package unnamed;

import J.N;

import com.opera.android.browser.autofill.SaveCardDialogRequest;
import com.opera.android.ui.UiRequestCoordinator;

/**
 * The save-card prompt's listener that also hears the prompt being dismissed: a cancelled prompt
 * answers the native request the way SaveCardDialogRequest does when it shows no prompt.
 */
public class SaveCardController extends SaveCardCallback {
    public SaveCardController(SaveCardDialogRequest request) {
        super(request);
    }

    public void onDismissed(SaveCardRequest cardRequest, UiRequestCoordinator.UiRequest.DismissReason reason) {
        N.MltfAxC5(request.nativeCallbackId);
    }
}
