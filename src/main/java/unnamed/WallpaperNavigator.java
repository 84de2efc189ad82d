package unnamed;

import android.net.Uri;

/** What the wallpaper screens ask to do next (WallpaperActions). */
public interface WallpaperNavigator {
    void sendContentUri(Uri contentUri);

    void dispatchDefault();

    void sendId(String id);

    void post(kotlin.jvm.functions.Function1<android.net.Uri, ?> action);
}
