package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

/** Helpers of the ads' web views. */
public final class AdViewUtils {
    private AdViewUtils() {
    }

    /** The activity a view is shown in, through any context wrappers; null if none. */
    public static Activity findActivity(View view) {
        if (view == null) {
            return null;
        }
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * An ad's renderer went away: the web view can no longer be used, so it is taken out of its
     * parent and destroyed (the page itself stays).
     */
    public static void handleRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        Log.w("Ads", "Ad web view renderer gone, crashed: " + (detail != null && detail.didCrash()));
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view.destroy();
    }
}
