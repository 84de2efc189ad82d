package unnamed;

import android.content.Context;
import android.content.Intent;

import com.opera.android.OperaApplication;
import com.opera.android.custom_views.OperaSwitch;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;

import java.util.concurrent.Callable;

/**
 * The methods implement the listed callback interfaces, so one instance
 * can serve as any of them.
 */
public final class NewsFeedCallbacks implements ListenerSet.ListenerEvent, ResultCallback3, OperaSwitch.OnCheckedChangeListener, Mapper, MediaTrackProvider {
    public NewsFeedCallbacks() {}
    /**
     * The event info and both ints are ignored; this behaves like the no-argument constructor.
     */
    public NewsFeedCallbacks(AnalyticsListener.EventTime info, int first, int second) {
        this();
    }
    /**
     * Throws ClassCastException unless input is a ValueEntry.
     */
    @Override
    public Object apply(Object input) {
        ValueEntry entry = (ValueEntry) input;
        return entry.value;
    }
    @Override
    public void onValue(String query, IncognitoMode incognitoMode) {
        Context ctx = AppServices.appContext;
        Intent intent = IntentUtils.createLaunchIntent(ctx);
        intent.setAction("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        intent.setAction("com.opera.android.INTERNAL_WEB_SEARCH");
        intent.putExtra("query", query);
        intent.putExtra("com.opera.android.EXTRA_SEARCH_IN_NEW_TAB", true);
        intent.putExtra("com.opera.android.EXTRA_SEARCH_INCOGNITO_MODE", incognitoMode.ordinal());
        intent.putExtra("com.opera.android.EXTRA_SEARCH_URL_ORIGIN", 1);
        ctx.startActivity(intent);
    }
    @Override
    public void onCheckedChanged(OperaSwitch os) {
        String key = os.getTag().toString();
        Context context = os.getContext();

        ((OperaApplication) context.getApplicationContext())
            .getSettingsManager()
            .setIntSetting(os.isChecked() ? 1 : 0, key);
    }
    @Override
    public Extractor[] getDefaultTracks() {
        return new Extractor[] {
            new Mp4Extractor()
        };
    }
    public Object decodeBitmap(Object input) {
        Callable task = (Callable) input;
        try {
            return task.call();
        } catch (Exception e) {
            return null;
        }
    }
    @Override
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }
}
