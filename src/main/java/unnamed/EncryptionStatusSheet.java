package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.browser.operb.R;
import com.opera.android.ui.DialogDefinition;

/**
 * The sync encryption status the sync settings show when the passphrase screen cannot open: sync
 * is off, or the account manages its own encryption.
 */
public final class EncryptionStatusSheet {
    private EncryptionStatusSheet() {
    }

    /** Queued from the encryption row; tells whether sync is disabled. */
    public static final class Request extends DialogDefinition {
        public final View anchor;
        public final boolean syncDisabled;

        public Request(View anchor, boolean syncDisabled) {
            super(false);
            this.anchor = anchor;
            this.syncDisabled = syncDisabled;
        }

        @Override
        public void onCreateDialog(AlertDialog.Builder builder) {
            builder.setTitle(R.string.sync_encryption_title);
            builder.setMessage(syncDisabled ? R.string.sync_settings_sync_disabled : R.string.sync_settings_sync_enabled);
        }

        @Override
        public String getPositiveButtonText(Context context) {
            return context.getString(R.string.ok_button);
        }
    }
}
