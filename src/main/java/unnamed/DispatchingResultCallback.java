/*
 * Activity-result callback whose behavior depends on kind. Kind 0 treats the target as
 * BrowserActivity and feeds a speech-recognition result into the omnibox. Every other kind runs
 * the target as a Runnable and ignores the result and intent.
 */
package unnamed;

import android.content.Intent;
import android.text.Selection;

import com.opera.android.BrowserActivity;
import com.opera.android.bar.OmniBar;
import com.opera.android.bar.OmniBoxController;
import com.opera.android.widget.UrlFieldEditText;

import java.util.ArrayList;

public final class DispatchingResultCallback implements ActivityStarter.ResultCallback {
    public final int kind;
    public final Object target;

    public DispatchingResultCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(int result, Intent data) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    BrowserActivity activity = (BrowserActivity) target;
                    int i = BrowserActivity.INIT_MARKER;
                    activity.getClass();
                    // -1 is Activity.RESULT_OK, so a cancelled or failed recognition leaves the
                    // omnibox untouched.
                    if (result == -1) {
                        // The list comes from the speech recognizer's results extra; if that extra
                        // is missing, the update is skipped.
                        ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("android.speech.extra.RESULTS");
                        if (stringArrayListExtra != null) {
                            OmniBar omniBar = activity.omniBar;
                            // Only the first entry of the recognizer's list is used.
                            String spokenText = stringArrayListExtra.get(0);
                            OmniBoxController omniBoxController = omniBar.controller;
                            omniBoxController.ensureStateCopy();
                            UrlFieldEditText urlFieldEditText = omniBoxController.urlField;
                            urlFieldEditText.replaceText(spokenText, spokenText, UrlFieldEditText.SELECTION_END, 0);
                            if (urlFieldEditText.isFocused()) {
                                // When the field has focus, the cursor moves to the end of the
                                // inserted text.
                                Selection.setSelection(urlFieldEditText.getText(), urlFieldEditText.length());
                            }
                            DeepLinkRouter deepLinkRouter = DeepLinkRouter.Typed;
                            // The text is then submitted as if typed, through
                            // DeepLinkRouter.Typed.
                            omniBar.controller.submitInput(deepLinkRouter);
                        }
                    }
                    break;
                }
            default:
                ((Runnable) target).run();
                break;
        }
    }
}
