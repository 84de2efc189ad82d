package unnamed;

import android.content.Context;
import android.net.Uri;

import com.opera.android.browser.Tab;
import com.opera.android.ui.DialogFactory;
import com.opera.android.ui.DialogUiRequest;
import com.opera.android.ui.UiRequest;
import com.opera.android.ui.UiRequestCoordinator;

/**
 * The follow-up of a snapshot saved as an image (queued once the saved file is registered as a
 * download). Nothing tells what it shows, so it declines when asked for its dialog.
 */
public final class SavedImageHandler implements DialogFactory, UiRequest {
    public final ImageSaveDownload owner;
    public final Uri uri;
    public UiRequestCoordinator.DismissRequester dismisser;
    public boolean finished;

    public SavedImageHandler(ImageSaveDownload owner, Uri uri) {
        this.owner = owner;
        this.uri = uri;
    }

    @Override
    public DialogUiRequest createDialog(Context context, Tab tab) {
        return null;
    }

    @Override
    public boolean isFinished() {
        return finished;
    }

    @Override
    public void finish(UiRequestCoordinator.UiRequest.DismissReason reason) {
        finished = true;
    }

    @Override
    public void setRequestDismisser(UiRequestCoordinator.DismissRequester dismisser) {
        this.dismisser = dismisser;
    }
}
