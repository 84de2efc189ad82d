package unnamed;

import android.graphics.Bitmap;

import com.opera.android.favorites.SpeedDialDataFetcher;
import com.opera.api.Callback;

public final class CallbackWrapper implements com.opera.api.Callback, SpeedDialDataFetcher.IconCallback {
    public final UserApiClient owner;
    public final Callback outerCallback;
    public final boolean flag;
    public final String key;
    public final String value;

    public CallbackWrapper(UserApiClient userApiClient, Callback callback, boolean z, String str, String str2) {
        this.owner = userApiClient;
        this.outerCallback = callback;
        this.flag = z;
        this.key = str;
        this.value = str2;
    }

    /** The speed dial icon fetch's answer: the icon (null if none) goes to the callback. */
    public CallbackWrapper(Callback callback) {
        this(null, callback, false, null, null);
    }

    @Override
    public final void onIconReady(Bitmap icon) {
        outerCallback.onResult2(icon);
    }

    @Override // com.opera.api.Callback
    public final void onResult2(Object obj) {
        Callback callback = outerCallback;
        boolean z = flag;
        String str = key;
        String str2 = value;
        ResultHandler3 resultHandler3 = (ResultHandler3) obj;
        UserApiClient userApiClient = owner;
        userApiClient.getClass();
        resultHandler3.handle(new ResultRequest(userApiClient, str, str2, z, callback));
    }
}
