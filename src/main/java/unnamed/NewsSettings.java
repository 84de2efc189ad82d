package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The news service's stored values (the "news_push_tracker" preferences, keys starting "npt_"). */
public final class NewsSettings {
    public final Context context;

    public NewsSettings(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static NewsSettings from(Context context) {
        return new NewsSettings(context);
    }

    public SharedPreferences prefs() {
        return context.getSharedPreferences("news_push_tracker", Context.MODE_PRIVATE);
    }
}
