package unnamed;

import com.opera.android.oauth2.OperaAccessToken;
import com.opera.api.Callback;

/**
 * Fetches the token a service asks for from the user's Opera access token (ResultHandler kind 1)
 * and answers the callback with it; null when there is no token. The fetch time is recorded in
 * the timestamp store, when one is given. CallbackDispatcher kind 14 hears a fetch's token through
 * FetchCallback and, with a requester, exchanges it there.
 */
public final class TokenFetcher {
    public final OperaAccessToken accessToken;
    public final Callback callback;
    /** The token the fetch is waiting on; cleared when none came. */
    public String pendingToken;
    /** Where the time of the last fetch is recorded; none by default. */
    public TimestampStore timestampStore;
    public WallClock clock = System::currentTimeMillis;
    /** Exchanges a token for the service's own (CallbackDispatcher kind 14); none by default. */
    public TokenRequester requester;

    /** Records the time of the last token fetch. */
    public interface TimestampStore {
        void setTimestamp(long time);
    }

    /** A fetch's answer, dropped once cancelled. */
    public static final class FetchCallback {
        public final TokenFetcher fetcher;
        public boolean cancelled;

        public FetchCallback(TokenFetcher fetcher) {
            this.fetcher = fetcher;
        }

        public void cancel() {
            cancelled = true;
        }
    }

    public TokenFetcher(OperaAccessToken accessToken, Callback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public void fetch() {
        String token = accessToken.token;
        pendingToken = token;
        if (token == null) {
            pendingToken = null;
            onTokenMissing(this);
            return;
        }
        if (timestampStore != null) {
            timestampStore.setTimestamp(clock.currentTimeMillis());
        }
        pendingToken = null;
        callback.onResult2(token);
    }

    /** No token came: the callback hears null. */
    public static void onTokenMissing(TokenFetcher fetcher) {
        fetcher.callback.onResult2(null);
    }
}
