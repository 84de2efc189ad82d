package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.opera.api.Callback;

/** Hands the picked image's uri to the picker's callback; null when the user picked nothing. */
public final class ImagePickResultHandler implements ActivityResults.Listener {
    public final Context context;
    public final Callback<Uri> callback;

    public ImagePickResultHandler(Context context, Callback<Uri> callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onActivityResult(Intent data, int resultCode) {
        callback.onResult(resultCode == Activity.RESULT_OK && data != null ? data.getData() : null);
    }
}
