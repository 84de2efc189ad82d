package unnamed;

import android.content.DialogInterface;

import com.opera.android.bar.TopSheetDialogRequest;
import com.opera.android.ui.UiRequestCoordinator;

/**
 * Ends the top sheet's request when its dialog goes away, so the queue moves on.
 */
public final class TopSheetDismissListener implements DialogInterface.OnDismissListener {
    public final TopSheetDialogRequest request;

    public TopSheetDismissListener(TopSheetDialogRequest request) {
        this.request = request;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        request.finish(UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION);
    }
}
