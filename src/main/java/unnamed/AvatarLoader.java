package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.browser.operb.R;
import com.opera.android.utilities.BitmapLoader;
import com.opera.api.Callback;

public final class AvatarLoader {

    public final BitmapLoader manager;

    public AvatarLoader(BitmapLoader avatarManager) {
        this.manager = avatarManager;
    }

    /**
     * An empty avatarUrl returns the default avatar through the callback before the method returns,
     * and no load is queued. A null avatarUrl throws NullPointerException.
     */
    public final void loadAvatar(Context context, String avatarUrl, Callback<Drawable> callback) {
        Drawable placeholder;
        if (avatarUrl.isEmpty()) {
            placeholder = DrawableUtils2.getDrawable(context, R.drawable.ic_default_user_avatar);
            callback.onResult2(placeholder);
            return;
        }
        int dimensionPixelSize = context.getResources()
                .getDimensionPixelSize(R.dimen.user_avatar_sync_fragment_size);

        DrawableResultCallback resultCallback =
                new DrawableResultCallback(context, 0, callback);
        BitmapLoader manager = this.manager;
        // The same pixel size is passed for width and height, so the requested avatar is square.
        AvatarRequest request =
                new AvatarRequest(manager, avatarUrl, dimensionPixelSize, dimensionPixelSize,
                        resultCallback);
        BitmapLoader.Engine engine = manager.engine;
        BitmapLoader.Entry entry = null;
        BitmapLoader.Cache cache = engine.cache;
        BitmapLoader.Entry lastEntry = cache.lastEntry;
        // Only the most recently cached entry is checked. On a match the request completes at
        // once; otherwise it is queued under avatarUrl.
        if (lastEntry != null && lastEntry.key.equals(avatarUrl)) {
            entry = cache.lastEntry;
        }
        if (entry != null) {
            request.onLoaded(entry);
            return;
        }
        ResultRouter router = new ResultRouter(request, 27);
        engine.pending.enqueue(avatarUrl, router);
    }
}
