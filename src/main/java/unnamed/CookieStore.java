package unnamed;

import android.webkit.CookieManager;

import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

/**
 * The Set-Cookie headers of one response, kept with the URL that sent them until the caller
 * commits them to the browser's cookie jar.
 */
public final class CookieStore {
    public final HttpUrl url;
    public final List<String> cookies;

    public CookieStore(HttpUrl url, List<String> cookies) {
        this.url = url;
        this.cookies = new ArrayList<>(cookies);
    }

    /** Stores every cookie for the URL, then tells the callback (if any) whether all were stored. */
    public final void commit(Callback<Boolean> callback) {
        CookieManager manager = CookieManager.getInstance();
        String target = url.toString();
        boolean stored = true;
        for (String cookie : cookies) {
            try {
                manager.setCookie(target, cookie);
            } catch (RuntimeException e) {
                stored = false;
            }
        }
        manager.flush();
        if (callback != null) {
            callback.onResult2(stored);
        }
    }
}
