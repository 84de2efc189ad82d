/*
 * Sends a password reset request for a bearer token and answers a Boolean callback. An empty token
 * is answered false at once; otherwise the constructor enqueues the request with this object as
 * its HTTP callback. A failure, a successful response and an unsuccessful response each post a
 * different runnable built from this object to the main thread.
 */
package unnamed;

import J.N;

import android.net.Uri;

import com.opera.android.utilities.MainThread;
import com.opera.api.Callback;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class PasswordResetCall implements ResponseCallback2 {
    public final Callback<Boolean> callback;

    public PasswordResetCall(String bearerToken, PasswordResetListener callback) {
        this.callback = callback;

        // Checked before any network setup, so the callback gets false synchronously, inside the
        // constructor.
        if (bearerToken.isEmpty()) {
            callback.onResult2(Boolean.FALSE);
            return;
        }

        ClientConfig client = new ClientConfig(NetworkSetup.instance.clientProvider.get());
        HttpRequest.Builder builder = new HttpRequest.Builder();
        builder.method("POST", RequestBody.create("{}", MediaType.parse("application/json")));
        Uri accountApi = Uri.parse(N.MKuJ$OHt());
        Uri.Builder path = accountApi.buildUpon();
        String url = path.appendEncodedPath("reset_passwords/").build().toString();
        builder.url(url);
        // The token goes only into the Authorization header, and the request is marked no-cache
        // and no-store.
        builder.headers.set("Authorization", "Bearer " + bearerToken);
        CacheControl.Builder cacheControl = new CacheControl.Builder();
        cacheControl.noCache = true;
        cacheControl.noStore = true;
        builder.cacheControl(cacheControl.build());
        HttpRequest request = builder.build();

        Call call = client.newCall(request);
        call.enqueue(this);
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        MainThread.runOnUiThread(new DrawableFactory(this, 7));
    }

    @Override
    public final void onResponse(Call call, Article response)
        throws IOException {
        // The response is closed on both paths before the main-thread runnable is posted.
        if (response.isSuccessful()) {
            response.close();
            MainThread.post(new TimerCallback(this, 2));
        } else {
            response.close();
            MainThread.post(new DispatchRunnable8(this, 9));
        }
    }
}
