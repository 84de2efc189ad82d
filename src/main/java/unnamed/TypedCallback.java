/*
 * Dispatches a callback result by a fixed type code. Codes 0 and 1 cast the result to Updatable
 * and call update(). Codes 2 and 3 and every other code cast it to a list, a wallpaper result or a
 * loader respectively, so a mismatched result throws ClassCastException.
 */
package unnamed;

import com.opera.android.wallpaper.Result;
import com.opera.android.wallpaper.WallpaperAdapter;
import com.opera.android.wallpaper.WallpaperLoader;
import com.opera.api.Callback;

import java.util.List;

public final class TypedCallback implements Callback {

    public final int type;

    public TypedCallback(int type) {
        this.type = type;
    }

    @Override
    public final void onResult2(Object result) {
        switch (type) {
            case 0:
            case 1:
                ((Updatable) result).update();
                break;
            case 2:
                List items = (List) result;
                break;
            case 3:
                Result wallpaperResult = (Result) result;
                break;
            default:
                WallpaperLoader loader = (WallpaperLoader) result;
        }
    }
}
