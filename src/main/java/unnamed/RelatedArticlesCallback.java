/*
 * Handles an article settings JSON response and preference changes, reporting both through the
 * ArticleSettingsHost listener held as callback. fromJson parses the related_articles thresholds,
 * feedback reasons and push and theater flags into an ArticleSettings. On success it writes them
 * to shared preferences and the reason store and hands the model to the listener's sink. When
 * parsing fails it delivers the currently stored settings instead, and a preference change
 * re-delivers them the same way.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Pair;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class RelatedArticlesCallback extends BarcodeWriterBase2 {
    public final ConfigWrapper2 settings;
    public final ConfigWrapper2.Delegate callback;

    public RelatedArticlesCallback(ConfigWrapper2 settings, ConfigWrapper2.Delegate callback) {
        this.settings = settings;
        this.callback = callback;
    }

    @Override
    public final void onPreferenceChanged(String key, boolean value) {
        // The callback must be an ArticleSettingsHost.HostListener; the key and value are ignored
        // and the stored settings are read again.
        ArticleSettingsHost.HostListener l = (ArticleSettingsHost.HostListener) this.callback;
        l.deliver(l.host.settingsHost.currentSettings());
    }

    @Override
    public final void fromJson(Article article, JSONObject json) {
        ArticleSettings model = null;
        try {
            // getJSONObject throws when related_articles is missing, which leaves model null and
            // takes the fallback path; the remaining keys are optional.
            JSONObject content = json.getJSONObject("related_articles");
            // -1 marks an absent threshold and becomes null. For example, related_articles
            // {"duration_threshold":30} gives duration 30 and percent null.
            int durationThreshold = content.optInt("duration_threshold", -1);
            int percentThreshold = content.optInt("percent_threshold", -1);
            // Unlike the thresholds, the reasons and flags are read from the top-level object; a
            // missing feedback_reason_v2 gives null reason maps.
            JSONObject reasonJson = json.optJSONObject("feedback_reason_v2");
            Pair reasons = reasonJson == null ? null : FeedbackReasonParser.parse(reasonJson);
            boolean localPush = json.optBoolean("enable_local_push");
            boolean nativePush = json.optBoolean("enable_native_push");
            boolean theater = json.optBoolean("enable_video_theater");
            json.optBoolean("enable_clip", true);
            model = new ArticleSettings(durationThreshold == -1 ? null : Integer.valueOf(durationThreshold),
                    percentThreshold == -1 ? null : Integer.valueOf(percentThreshold),
                    reasons != null ? (Map) reasons.first : null,
                    reasons != null ? (Map) reasons.second : null,
                    localPush, nativePush, theater);
        } catch (JSONException ex) {
        }
        ConfigWrapper2.Delegate listener = this.callback;
        if (model != null) {
            ArticleSettingsHost.HostListener place = (ArticleSettingsHost.HostListener) listener;
            SettingsHost host = place.host.settingsHost;
            SharedPreferences.Editor ed = host.preferences().edit();
            // Null thresholds are not written, so earlier stored values stay in place.
            if (model.durationThreshold != null) {
                ed.putInt("duration_threshold", model.durationThreshold);
            }
            if (model.percentThreshold != null) {
                ed.putInt("percent_threshold", model.percentThreshold);
            }

            ReasonMapStore store = host.reasonStore;
            ReasonMapStore.ReasonMaps maps = store.reasons;
            // When no maps are held yet, the loader is asked to load first. The maps are then
            // replaced by the parsed ones either way, null maps included, and a save is requested.
            if (maps == null) {
                store.loader.ensureLoaded();
            }
            store.reasons = new ReasonMapStore.ReasonMaps(model.reasons, model.reasonsById);
            maps = store.reasons;
            store.loader.requestSave(maps);

            ed.putBoolean("enable_local_push", model.localPush);
            ed.putBoolean("enable_native_push", model.nativePush);
            ed.putBoolean("enable_video_theater", model.videoTheater);
            // apply commits the edits to memory at once and writes them to disk asynchronously.
            ed.apply();

            SettingsSink sink = place.sink;
            // The sink receives the parsed model, not settings read back from preferences.
            sink.onSettingsLoaded(model);
        } else {
            ArticleSettingsHost.HostListener l = (ArticleSettingsHost.HostListener) listener;
            l.deliver(l.host.settingsHost.currentSettings());
        }
    }
}
