package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import com.opera.api.Callback;

public final class ThumbnailLoader {

    /**
     * Load a thumbnail from the given uri and the result will be passed to a {@link Callback}.
     * The callback receives null if the bitmap could not be loaded or processed.
     */
    public static void loadThumbnail(Uri uri, Callback<Uri> resultCallback) {
        com.squareup.picasso.Picasso picasso = NetworkSetup.PicassoHolder.picasso;
        com.squareup.picasso.RequestCreator request = picasso.load(uri);
        request.resize(300, 300);
        // RGB_565 stores 2 bytes per pixel with no alpha channel, half of ARGB_8888, so a 300 by
        // 300 bitmap takes 180,000 bytes instead of 360,000.
        request.config(Bitmap.Config.RGB_565);
        request.centerInside();
        request.onlyScaleDown();
        request.into(new BitmapTarget(new Callback<Bitmap>() {
            @Override
            public void onResult2(Bitmap thumb) {
                // A null bitmap means loading failed, so the caller gets null as documented.
                if (thumb == null) {
                    resultCallback.onResult(null);
                    return;
                }

                // If the conversion task cannot be started, the caller still gets null rather than
                // no callback at all.
                if (!AsyncTaskRunner.execute(new BitmapToUriTask(resultCallback), new Bitmap[]{thumb})) {
                    resultCallback.onResult(null);
                }
            }
        }));
    }

}
