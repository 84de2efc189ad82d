package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.opera.android.flow.FlowFileSheet;

/**
 * A flow file sheet's "open with" option (kind 9, the only kind made): the received file is offered to the apps
 * that view its type, through the app chooser.
 */
public final class OpenWithAction implements Runnable {
    public final FlowFileSheet sheet;
    public final int kind;
    public final FlowFileMessage message;

    public OpenWithAction(FlowFileSheet sheet, int kind, FlowFileMessage message) {
        this.sheet = sheet;
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final void run() {
        Context context = sheet.getContext2();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(message.localUri, message.mimeType);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, message.name);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            // No app takes the file: nothing is opened.
        }
    }
}
