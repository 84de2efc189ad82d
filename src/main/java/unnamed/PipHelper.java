package unnamed;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.util.Rational;
import android.util.Size;

import androidx.annotation.RequiresApi;

/**
 * Picture-in-picture for the media player activity: whether the device offers it, entering it
 * and keeping its window at the video's aspect ratio.
 */
public final class PipHelper {
    /** The widest and the tallest aspect ratio a picture-in-picture window may have. */
    private static final float MAX_RATIO = 2.39f;

    private PipHelper() {
    }

    public static boolean isInPictureInPictureMode(Activity activity) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInPictureInPictureMode();
    }

    public static boolean canEnterPictureInPicture(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
    }

    /** The video's aspect ratio, brought within the range the system accepts. */
    static Rational aspectRatio(Size size) {
        int width = Math.max(size.getWidth(), 1);
        int height = Math.max(size.getHeight(), 1);
        float ratio = (float) width / height;
        if (ratio > MAX_RATIO) {
            return new Rational((int) Math.floor(height * MAX_RATIO), height);
        }
        if (ratio < 1 / MAX_RATIO) {
            return new Rational(width, (int) Math.floor(width * MAX_RATIO));
        }
        return new Rational(width, height);
    }

    @RequiresApi(26)
    public static final class Api26 {
        private Api26() {
        }

        /** Enters picture-in-picture at the video's ratio, growing out of sourceBounds when given. */
        public static boolean enter(Activity activity, Size size, Rect sourceBounds) {
            PictureInPictureParams.Builder builder = new PictureInPictureParams.Builder()
                    .setAspectRatio(aspectRatio(size));
            if (sourceBounds != null) {
                builder.setSourceRectHint(sourceBounds);
            }
            return activity.enterPictureInPictureMode(builder.build());
        }

        public static void setAspectRatio(Activity activity, Size size) {
            activity.setPictureInPictureParams(new PictureInPictureParams.Builder()
                    .setAspectRatio(aspectRatio(size)).build());
        }
    }
}
