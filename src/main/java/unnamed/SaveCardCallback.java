package unnamed;

import com.opera.android.browser.autofill.SaveCardDialogRequest;

/**
 * The save-card prompt's listener, made for one native save-card request (SaveCardDialogRequest:
 * its nativeCallbackId is what the prompt's answer goes back to).
 */
public class SaveCardCallback {
    public final SaveCardDialogRequest request;

    public SaveCardCallback(SaveCardDialogRequest request) {
        this.request = request;
    }
}
