/*
 * Lets the user pick one of the stored credentials for a site when native code asks. show unpacks
 * a flat username/password array into Credential objects, and a CredentialsDialog lists them
 * through CredentialsAdapter under a custom title that shows the origin. Picking a row, or
 * pressing the sign-in button when there is only one credential, passes the handle and the chosen
 * index to N.M2LTxUAH. A dialog that finishes without a choice passes the handle to N.MyhGgz0G.
 * destroy zeroes the handle, so no later callback passes it on.
 */
package com.opera.android.browser.passwordmanager;

import J.N;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.browser.operb.R;
import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.android.browser.dialog.DialogDelegate;
import com.opera.android.ui.DialogDefinition;
import com.opera.android.ui.UiRequestCoordinator;
import com.opera.android.utilities.DialogHelper;

import org.chromium.base.annotations.CalledByNative;


public class ChooseCredentialsDialogRequest {
    public long nativeHandle;
    public final DialogDelegate delegate;

    @CalledByNative
    public static ChooseCredentialsDialogRequest create(long nativeChooseCredentialsDialogRequest,
            ChromiumContent content) {
        return new ChooseCredentialsDialogRequest(nativeChooseCredentialsDialogRequest,
                content.getDialogDelegate());
    }

    public ChooseCredentialsDialogRequest(long nativeChooseCredentialsDialogRequest, DialogDelegate delegate) {
        this.delegate = delegate;
        this.nativeHandle = nativeChooseCredentialsDialogRequest;
    }

    @CalledByNative
    public final void destroy() {
        // After this, every CredentialsDialog callback returns early instead of using the handle.
        nativeHandle = 0;
    }

    public static final class Credential {
        public final String username;
        public final String password;

        public Credential(String username, String password) {
            this.username = username;
            this.password = password;
        }
    }

    @CalledByNative
    public final void show(String origin, String[] credentialPairs) {
      // Entries come as username/password pairs; an empty password is stored as null.
      Credential credentials[] = new Credential[credentialPairs.length / 2];
      for (int i = 0; i < credentialPairs.length; i += 2) {
        final String username = credentialPairs[i + 0];
        String password = credentialPairs[i + 1];
        // Every password entry must be non-null, since isEmpty is called on it.
        if (password.isEmpty()) {
          password = null;
        }
        credentials[i / 2] = new Credential(username, password);
      }
      CredentialsDialog dialog = new CredentialsDialog(origin, credentials);
      // The tab queues the dialog like its other dialog factories.
      delegate.cancelPanel(dialog);
    }

    public final class CredentialsDialog extends DialogDefinition {
        public final String origin;
        public final Credential credentials[];

        public CredentialsDialog(String origin, Credential[] credentials) {
            super(false);

            this.origin = origin;
            this.credentials = credentials;
        }

        /**
         * Set by whichever response path runs first; any later path returns without using the
         * handle.
         */
        public boolean m_Responded;

        @Override
        public final void onFinished(UiRequestCoordinator.UiRequest.DismissReason reason) {
            if (m_Responded || nativeHandle == 0) return;
            m_Responded = true;
            N.MyhGgz0G(nativeHandle);
        }

        @Override
        public final void onCreateDialog(AlertDialog.Builder b) {
            Context ctx = b.getContext();

            final View view = LayoutInflater.from(ctx).inflate(R.layout.choose_credentials_dialog_title, null);
            final TextView message = (TextView) view.findViewById(com.vellatec.R.id.title);
            ((TextView) view.findViewById(R.id.origin)).setText(origin);
            b.setCustomTitle(view);

            // Choosing a row signs in with that credential; the list closes the dialog.
            CredentialsAdapter adapter = new CredentialsAdapter(ctx, credentials);
            b.setAdapter(adapter, (dialogInterface, which) -> {
                if (m_Responded || nativeHandle == 0) return;
                m_Responded = true;
                // which is the row position, and the rows follow the order of the credentials
                // array, so it is the index of the chosen credential.
                N.M2LTxUAH(nativeHandle, which);
            });

            // Exactly one credential gives the sign-in wording; any other count gives the choose
            // wording.
            message.setText(credentials.length == 1 ? R.string.sign_in_with_stored_credentials_message :
                    R.string.choose_stored_credentials_to_sign_in_message);
            b.setCancelable(true);
        }

        @Override
        public final void onShowDialog(AlertDialog dialog) {
            DialogHelper.attachTouchGuard(dialog, false);
        }

        @Override
        public final String getPositiveButtonText(Context ctx) {
            // Returns null when there is more than one credential, where tapping a row is the way
            // to choose.
            return credentials.length == 1 ?
                    ctx.getString(R.string.sign_in_with_stored_credentials_button) :
                    null;
        }

        @Override
        public final void onPositiveButtonClicked(AlertDialog dialog) {
            if (m_Responded || nativeHandle == 0) return;
            m_Responded = true;
            // Index 0 is the only credential, because this button text is returned only when the
            // array holds exactly one.
            N.M2LTxUAH(nativeHandle, 0);
        }

        @Override
        public final String getNegativeButtonText(Context ctx) {
            return ctx.getString(R.string.cancel_button);
        }
    }
}
