/*
 * Routes wallpaper choices to screens shown on the stored context. A content URI or an id goes
 * into the argument bundle of the preview fragment through dispatch, the default action opens the
 * settings fragment, and post starts the image picker.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.opera.android.FragmentRequest;
import com.opera.android.wallpaper.WallpaperPreviewFragment;

import java.util.Arrays;

public final class WallpaperActions implements WallpaperNavigator {

    public final Context context;

    public WallpaperActions(Context context) {
        this.context = context;
    }

    @Override
    public final void sendContentUri(Uri contentUri) {
        int flags = WallpaperPreviewFragment.NO_FLAGS;
        Bundle args = new Bundle();
        // The URI travels as its string form under content-uri; sendId uses the key id instead.
        args.putString("content-uri", contentUri.toString());
        dispatch(args);
    }

    @Override
    public final void dispatchDefault() {
        FragmentRequest.forClass(WallpaperSettingsFragment.class).showOn(context);
    }

    @Override
    public final void sendId(String id) {
        int flags = WallpaperPreviewFragment.NO_FLAGS;
        Bundle args = new Bundle();
        args.putString("id", id);
        dispatch(args);
    }

    @Override
    public final void post(kotlin.jvm.functions.Function1<android.net.Uri, ?> action) {
        // action is handed to the picker wrapped in a SwitchCallback5.
        ImagePicker.pickImage(context, new SwitchCallback5(action, 25));
    }

    public final void dispatch(Bundle args) {
        // No options are passed, so the request's option list is empty.
        FragmentRequest.Option[] options = new FragmentRequest.Option[0];
        FragmentRequest request = new FragmentRequest(
                new FragmentRequest.FragmentTarget(null, WallpaperPreviewFragment.class),
                args, 2, 4099, null, false,
                Arrays.asList(options), false);
        request.showOn(context);
    }
}
