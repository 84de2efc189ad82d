package unnamed;

import android.widget.ImageView;

/**
 * Resumes the continuation with true on success or false on error. It then passes the view to
 * picasso.b in both cases.
 */
public final class ImageLoadCallback implements com.squareup.picasso.Callback {
    public final ResumableContinuation callback;
    public final ImageView imageView;
    public final com.squareup.picasso.Picasso picasso;

    public ImageLoadCallback(ResumableContinuationImpl callback, ImageEditorCanvas imageView, com.squareup.picasso.Picasso picasso) {
        this.callback = callback;
        this.imageView = imageView;
        this.picasso = picasso;
    }

    @Override
    public final void onSuccess() {
        callback.resume(Boolean.TRUE);
        picasso.cancelRequest(imageView);
    }

    @Override
    public final void onError(Exception e) {
        callback.resume(Boolean.FALSE);
        picasso.cancelRequest(imageView);
    }
}
