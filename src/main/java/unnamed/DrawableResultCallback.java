package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.browser.operb.R;
import com.opera.api.Callback;

/**
 * Turns a loaded avatar image into a drawable for the callback; without an image the default
 * avatar is given (kind 0, AvatarLoader's, is the only one made).
 */
public final class DrawableResultCallback implements Callback<Bitmap> {
    public final Context context;
    public final int kind;
    public final Callback<Drawable> callback;

    public DrawableResultCallback(Context context, int kind, Callback<Drawable> callback) {
        this.context = context;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onResult2(Bitmap bitmap) {
        Drawable drawable = bitmap != null
                ? new BitmapDrawable(this.context.getResources(), bitmap)
                : DrawableUtils2.getDrawable(this.context, R.drawable.ic_default_user_avatar);
        this.callback.onResult2(drawable);
    }
}
