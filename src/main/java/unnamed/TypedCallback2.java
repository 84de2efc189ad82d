/*
 * A Callback that picks one of three continuations by kind, casting target and result per branch;
 * the constructor takes target before kind.
 */
package unnamed;

import android.widget.Toast;

import com.opera.android.BrowserActivity;
import com.opera.android.OperaApplication;
import com.opera.android.utilities.MainThread;
import com.opera.android.wallpaper.WallpaperLoader;
import com.opera.api.Callback;

public final class TypedCallback2 implements Callback {
    public final int kind;
    public final Object target;

    public TypedCallback2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult2(Object result) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Kind 0 ignores the delivered WallpaperLoader and just performs the action.
            case 0:
                Action action = (Action) target;
                WallpaperLoader loader = (WallpaperLoader) result;
                int classMarker = BrowserActivity.CLASS_MARKER;
                action.perform();
                return;
            // Kind 1 shows the result string as a long toast on the activity.
            case 1:
                BrowserActivity activity = (BrowserActivity) target;
                String message = (String) result;
                int classMarker2 = BrowserActivity.CLASS_MARKER;
                activity.getClass();
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                return;
            // Any other kind posts a new AppTask of kind 7 carrying the event to the main thread
            // instead of handling it on the calling thread.
            default:
                OperaApplication application = (OperaApplication) target;
                AppEvent event = (AppEvent) result;
                int flagsNone = OperaApplication.FLAGS_NONE;
                application.getClass();
                MainThread.post(new AppTask(application, 7, event));
        }
    }
}
