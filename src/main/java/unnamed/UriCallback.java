/*
 * Passes a non-null Uri result straight to the delegate. For a null result it calls
 * ThumbnailLoader.loadThumbnail with the stored uri and the same delegate.
 */
package unnamed;

import android.net.Uri;

import com.opera.api.Callback;

public final class UriCallback implements Callback {

    public final Callback delegate;
    public final Uri uri;

    public UriCallback(Uri uri, Callback callback) {
        this.delegate = callback;
        this.uri = uri;
    }

    @Override
    public final void onResult2(Object input) {
        // The result must be a Uri or null, because any other type fails this cast.
        Uri uri = (Uri) input;
        Callback callback = this.delegate;
        if (uri != null) {
            callback.onResult2(uri);
        }
        else {
            ThumbnailLoader.loadThumbnail(this.uri, callback);
        }
    }

}
