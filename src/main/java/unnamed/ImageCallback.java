/*
 * One callback class serves three result kinds, chosen by type. Type 1 starts the Animatable it
 * receives. Type 0 and every other type only cast the result.
 */
package unnamed;

import android.graphics.drawable.Animatable;

import com.opera.android.wallpaper.Result;
import com.opera.android.wallpaper.WallpaperAdapter;
import com.opera.api.Callback;

public final class ImageCallback implements Callback {

    public final int type;

    public ImageCallback(int i) {
        this.type = i;
    }

    @Override
    public final void onResult2(Object obj) {
        // Each branch casts obj, so a result of the wrong kind for this type throws
        // ClassCastException.
        switch(this.type) {
            case 0:
                Integer result = (Integer)obj;
                return;
            case 1:
                Animatable animatable = (Animatable)obj;
                int initialLevel = AnimatableWrapperDrawable.INITIAL_LEVEL;
                animatable.start();
                return;
            default:
                Result wallpaperResult = (Result)obj;
                int viewType = WallpaperAdapter.FollowThemeViewHolder.VIEW_TYPE;
                return;
        }
    }
}
