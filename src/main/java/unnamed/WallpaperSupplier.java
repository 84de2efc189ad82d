/*
 * Supplies one of four objects taken from the activity, chosen by the kind number given at
 * construction; nothing is cached here.
 */
package unnamed;

import com.opera.android.BrowserActivity;

public final class WallpaperSupplier implements Provider4 {

    public final int type;
    public final BrowserActivity activity;

    public WallpaperSupplier(BrowserActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object get() {
        // Kind 0 gives the wallpaper manager from its provider, 1 the component's current value, 2
        // the network setup instance for the application context, and any other kind the
        // activity's default.
        if (this.type != 0) {
            if (this.type != 1) {
                if (this.type != 2) {
                    return activity.provideDefault();
                } else {
                    return NetworkSetup.getInstance(activity.getApplicationContext());
                }
            } else {
                return activity.component.current;
            }
        } else {
            return activity.wallpaperManagerProvider.get();
        }
    }
}
