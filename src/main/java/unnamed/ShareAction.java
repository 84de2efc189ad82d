package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.opera.android.flow.FlowFileSheet;

/**
 * A flow file sheet's "share" option (kind 13, the only kind made): the received file is sent to the app the user
 * picks in the share chooser.
 */
public final class ShareAction implements Runnable {
    public final FlowFileSheet sheet;
    public final int kind;
    public final FlowFileMessage message;

    public ShareAction(FlowFileSheet sheet, int kind, FlowFileMessage message) {
        this.sheet = sheet;
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final void run() {
        Context context = sheet.getContext2();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(message.mimeType);
        intent.putExtra(Intent.EXTRA_STREAM, message.localUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, message.name);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            // No app takes the file: nothing is shared.
        }
    }
}
