/*
 * Tells the user which username was used for an automatic sign-in. Native code calls show, which
 * wraps the username in a SnackbarRequest and hands it to the tab's dialog delegate; the request
 * builds its snackbar later, once createSnackbar is called with a view.
 */
package com.opera.android.browser.passwordmanager;

import android.content.res.Resources;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.android.ui.SnackbarRequest;

import org.chromium.base.annotations.CalledByNative;

import unnamed.SnackbarWrapper;

public class AutoSigninSnackbar {
    @CalledByNative
    public static void show(ChromiumContent content, String username) {
        // The tab's dialog delegate queues the snackbar (DialogDelegate.cancelDialog queues a
        // SnackbarRequest on the tab).
        content.getDialogDelegate().cancelDialog(new AutoSigninSnackbarMessage(username));
    }

    public static final class AutoSigninSnackbarMessage extends SnackbarRequest {
        /**
         * Kept until createSnackbar runs, when it becomes the format argument of the message
         * string.
         */
        public final String mUsername;

        public AutoSigninSnackbarMessage(String username) {
            mUsername = username;
        }

        @Override
        public final SnackbarWrapper createSnackbar(View view) {
            Resources resources = view.getResources();
            return SnackbarWrapper.make(
                    0,
                    view,
                    resources.getString(R.string.auto_signin_snackbar_message, mUsername));
        }
    }
}
