package unnamed;

import android.content.Context;

import com.opera.android._ads.AdsFacade;
import com.opera.api.Callback;

/**
 * The end of an ads request, by kind. Kind 0 (AdsFacade.requestAds): the result of the providers'
 * initialization reaches the caller's callback; a result that is not a JSON object reaches it as
 * null.
 */
public final class RequestCallback2 implements Callback<Object> {
    public final int kind;
    public final AdsFacade facade;
    public final Context context;
    public final Callback<JsonObjectWrapper> callback;

    public RequestCallback2(int kind, AdsFacade facade, Context context, Callback<JsonObjectWrapper> callback) {
        this.kind = kind;
        this.facade = facade;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onResult2(Object result) {
        callback.onResult(result instanceof JsonObjectWrapper ? (JsonObjectWrapper) result : null);
    }
}
