package unnamed;

import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

/** Blocks or allows screenshots (and screen recording) of an activity's window. */
public final class ScreenshotController {
    public final FragmentActivity activity;

    public ScreenshotController(FragmentActivity activity) {
        this.activity = activity;
    }

    public static ScreenshotController create(FragmentActivity activity) {
        return new ScreenshotController(activity);
    }

    /** A blocked window is secure: it shows in no screenshot. */
    public final void setBlocked(boolean blocked) {
        if (blocked) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }
}
