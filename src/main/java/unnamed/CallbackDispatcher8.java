package unnamed;

import com.opera.android.wallpaper.WallpaperLoader;
import com.opera.api.Callback;

/**
 * One callback class shared by several call sites. The type fixed at construction decides how
 * onResult2 reads its argument, so each type expects a specific argument class.
 */
public final class CallbackDispatcher8 implements Callback {
    public final int type;

    public CallbackDispatcher8(int dispatchType) {
        this.type = dispatchType;
    }

    @Override
    public final void onResult2(Object callbackInstance) {
        // Types 1 and 3 only cast the argument and do nothing more. Only they are made (the
        // other types had no maker and stay out).
        switch(this.type) {
            case 1: {
                Boolean value = (Boolean)callbackInstance;
                return;
            }
            case 3: {
                WallpaperLoader wallpaperLoader = (WallpaperLoader)callbackInstance;
                break;
            }
        }
    }
}
