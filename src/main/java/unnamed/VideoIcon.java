package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.browser.operb.R;

/**
 * The icons of the video player's controls.
 */
public enum VideoIcon {
    VIDEO_PLAY(R.drawable.ic_material_play),
    VIDEO_PAUSE(R.drawable.ic_material_pause);

    public final int drawableRes;

    VideoIcon(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    public final Drawable getDrawable(Context context) {
        return context.getDrawable(drawableRes);
    }

    public static Drawable createCloseIcon(Context context) {
        return context.getDrawable(R.drawable.ic_material_close);
    }
}
