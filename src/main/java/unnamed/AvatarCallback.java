package unnamed;

import android.graphics.drawable.Drawable;

import com.opera.android.custom_views.CircleImageView;
import com.opera.api.Callback;

/** Shows a loaded avatar (or the default one) in the main menu header's avatar view. */
public final class AvatarCallback implements Callback<Drawable> {
    public final CircleImageView avatar;

    public AvatarCallback(CircleImageView avatar) {
        this.avatar = avatar;
    }

    @Override
    public void onResult2(Drawable drawable) {
        avatar.setImageDrawable(drawable);
    }
}
