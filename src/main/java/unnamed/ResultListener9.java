/*
 * Listener with event notifications (request, title, key-value pair, clear, reset) and four
 * methods that take a Callback carrying a Token, String or ShakeWinStatus.State value.
 */
package unnamed;

import com.opera.android.shakewin.ShakeWinStatus;
import com.opera.api.Callback;

public interface ResultListener9 {
    void onRequest(DelegatingCallback request, String source, String flags);
    void onTitle(String title);
    void onState(Callback<Token> callback);
    void onPair(String key, String value);
    void onClear();
    void fetchValue(Callback<String> callback);

    void onResult(Callback<String> result);
    void onReset();
    void fetchList(Callback<ShakeWinStatus.State> callback);
}
