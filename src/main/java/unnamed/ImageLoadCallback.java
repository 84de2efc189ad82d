/*
 * Turns a Picasso load result into the result of a suspended coroutine. Success resumes it with
 * true and an error resumes it with false. Either way, the Picasso request on the image view is
 * then cancelled.
 */
package unnamed;

import android.widget.ImageView;

public final class ImageLoadCallback implements com.squareup.picasso.Callback {
    public final kotlinx.coroutines.CancellableContinuation<Boolean> callback;
    public final ImageView imageView;
    public final com.squareup.picasso.Picasso picasso;

    /**
     * Only an ImageEditorCanvas is accepted as the target view.
     */
    public ImageLoadCallback(kotlinx.coroutines.CancellableContinuation<Boolean> callback, ImageEditorCanvas imageView, com.squareup.picasso.Picasso picasso) {
        this.callback = callback;
        this.imageView = imageView;
        this.picasso = picasso;
    }

    @Override
    public final void onSuccess() {
        // Kotlin's resume(value): a successful Result is the bare value seen from Java.
        callback.resumeWith(Boolean.TRUE);
        picasso.cancelRequest(imageView);
    }

    @Override
    public final void onError(Exception e) {
        callback.resumeWith(Boolean.FALSE);
        picasso.cancelRequest(imageView);
    }
}
