package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The news push registration: the FCM token and the user's news settings handed to the news
 * service (client, the app's news data source, which reports them). Its values are the news
 * service's preferences ("npt_" keys); a token waiting to be handed over is "npt_unsent_fcm_token".
 * sendingToken and updatePending keep one hand-over of each kind running at a time.
 */
public final class NewsPushTracker {
    private static NewsPushTracker instance;

    public final Context context;
    public final NewsDataSource client;
    public boolean sendingToken;
    public boolean updatePending;

    private NewsPushTracker(Context context, NewsDataSource client) {
        this.context = context;
        this.client = client;
    }

    public static synchronized NewsPushTracker getInstance(Context context) {
        if (instance == null) {
            instance = new NewsPushTracker(context.getApplicationContext() != null
                    ? context.getApplicationContext() : context, AppServices.getNewsDataSource());
        }
        return instance;
    }

    public final SharedPreferences getPrefs() {
        return NewsSettings.from(context).prefs();
    }

    /**
     * Hands the token to the news service. Once handed over it is no longer unsent, unless a newer
     * token was stored meanwhile, and another hand-over may start.
     */
    public final class SendTokenTask {
        public final String token;

        public SendTokenTask(NewsDataSource client, String token) {
            this.token = token;
            client.record("push_token", token);
            SharedPreferences prefs = getPrefs();
            if (token.equals(prefs.getString("npt_unsent_fcm_token", null))) {
                prefs.edit().remove("npt_unsent_fcm_token").apply();
            }
            sendingToken = false;
        }
    }

    /** Hands the user's news settings snapshot and news mode ("npt_user_mode") to the news service. */
    public final class UpdateRequest {
        public final String settings;

        public UpdateRequest(NewsDataSource client, String settings) {
            this.settings = settings;
            client.record("push_settings", settings, getPrefs().getString("npt_user_mode", "classic"));
            updatePending = false;
        }
    }
}
