/*
 * Holds four objects in generic fields. They are either a card's views, or four services built
 * from a Context and a ServiceConfig. A static, lazily created instance of the service form is
 * shared by callers.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.opera.android.custom_views.StylingTextView;

public final class SharedServices {
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;

    public static SharedServices instance;

    public SharedServices(ViewGroup card, ImageView info, StylingTextView titleView, StylingTextView subtitleView) {
        this.primary = card;
        this.secondary = info;
        this.tertiary = titleView;
        this.quaternary = subtitleView;
    }

    public SharedServices(Context context, ServiceConfig config) {
        // The services get the application context rather than the context passed in.
        Context appContext = context.getApplicationContext();
        this.primary = new BaseFilter(appContext, config);
        this.secondary = new ServiceNotifier(appContext, config);
        this.tertiary = new ConnectivityState(appContext, config);
        this.quaternary = new ServiceProvider3(appContext, config);
    }

    /**
     * Synchronized, so concurrent first calls build only one instance. Later calls return that
     * instance and ignore their arguments.
     */
    public static synchronized SharedServices getInstance(Context context, ServiceConfig config) {
        if (instance == null) {
            instance = new SharedServices(context, config);
        }
        return instance;
    }
}
