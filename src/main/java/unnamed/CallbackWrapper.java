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

    public CallbackWrapper(UserApiClient userApiClient, Callback callback, boolean flag, String key, String value) {
        this.owner = userApiClient;
        this.outerCallback = callback;
        this.flag = flag;
        this.key = key;
        this.value = value;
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
        // Kind 1 (the touch pairing's join callback chain) only relays the result.
        if (kind == 1) {
            outerCallback.onResult2(obj);
            return;
        }
        Callback callback = outerCallback;
        boolean flag = this.flag;
        String key = this.key;
        String value = this.value;
        ResultHandler3 resultHandler3 = (ResultHandler3) obj;
        UserApiClient userApiClient = owner;
        userApiClient.getClass();
        resultHandler3.handle(new ResultRequest(userApiClient, key, value, flag, callback));
    }

    /** 0 for the user API and icon roles; 1 relays each result to the callback unchanged. */
    public int kind;

    /** A relay of the given kind (1: SwitchCallback2/ResultHandler4 hand it to startPairing). */
    public CallbackWrapper(int kind, Callback callback) {
        this(null, callback, false, null, null);
        this.kind = kind;
    }
}
