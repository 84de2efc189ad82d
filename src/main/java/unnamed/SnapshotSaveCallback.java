/*
 * Handles the Boolean outcome of storing a snapshot image. On success it saves the file under the
 * current account as a PNG with the given name and runs the owner's completion action; on failure
 * it queues an error toast.
 */
package unnamed;

import android.net.Uri;

import com.browser.operb.R;
import com.opera.android.BrowserActivity2;
import com.opera.android.OperaApplication;

public final class SnapshotSaveCallback implements Mapper {

	public final ImageSaveDownload owner;
	public final Uri uri;
	public final String fileName;

	public SnapshotSaveCallback(ImageSaveDownload owner, Uri uri, String fileName) {
		this.owner = owner;
		this.uri = uri;
		this.fileName = fileName;
	}

	@Override
	public final Object apply(Object result) {
		Uri uri = this.uri;
		String fileName = this.fileName;
		Boolean saved = (Boolean) result;
		ImageSaveDownload owner = this.owner;
		// Unboxing throws NullPointerException if result is null.
		boolean savedValue = saved;
		BrowserActivity2 activity = owner.saveSheet;
		if (savedValue) {
			SavedImageHandler handler = new SavedImageHandler(owner, uri);
			OperaApplication.fromActivity(activity).getCurrentAccount().saveFile(owner.sourceUri, uri, "image/png", fileName, null,
					owner.item.suggestedName, new ResultHandler4(owner, 3, handler));
			// onComplete runs right after the saveFile call returns and is not tied to the handler
			// passed to it.
			owner.onComplete.run();
		} else {
			activity.uiController.toastQueue.show(new ToastMessage(R.string.snapshot_fail_store_file, 5000));
		}

		// Always returns null; the result is delivered only through these side effects.
		return null;
	}
}
