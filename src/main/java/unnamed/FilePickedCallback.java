package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.opera.android.flow.MyFlowFragment;

/**
 * The file the user picked from My Flow's file picker (ClickListenerE kind 9, OPEN_DOCUMENT) is
 * uploaded to the flow; the upload resolves the document's name and type itself. A cancelled pick
 * uploads nothing.
 */
public final class FilePickedCallback implements ActivityStarter.ResultCallback {
    public final MyFlowFragment fragment;

    public FilePickedCallback(MyFlowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Uri uri = data.getData();
        if (uri != null) {
            fragment.uploadFile(uri, null);
        }
    }
}
