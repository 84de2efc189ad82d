package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.opera.android.news.newsfeed.Article;
import com.opera.android.settings.SettingsManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * The news feed's event reporter. It keeps which articles were already reported for each kind of
 * event (each is reported once until the cache is cleared), queues the events and flushes them
 * after a delay (message 3), and runs the session and daily reports (PeriodicReporter) while the
 * feed is shown.
 */
public final class FeedController {

    public static final int MSG_SESSION = 1;
    public static final int MSG_DAILY = 2;
    public static final int MSG_FLUSH = 3;

    /** Queued events wait this long before they are flushed together. */
    public static final long FLUSH_DELAY_MS = 10_000L;

    /** An event of the feed, kept until the queue is flushed. */
    public abstract static class Event {
        public final long time = System.currentTimeMillis();
        public boolean video;

        public abstract String type();

        /** Writes the event as one object of a reported batch: its type, its time and, for a video, the flag. */
        public void writeTo(org.json.JSONObject json) throws org.json.JSONException {
            json.put("type", type());
            json.put("time", time);
            if (video) {
                json.put("video", true);
            }
        }
    }

    /** An event about one article. */
    public abstract static class ArticleEvent extends Event {
        public final Article article;

        public ArticleEvent(Article article) {
            this.article = article;
        }
    }

    public static final class RemoveEvent extends ArticleEvent {
        public RemoveEvent(Article article) {
            super(article);
        }

        @Override
        public String type() {
            return "remove";
        }
    }

    public static final class VideoOpenEvent extends ArticleEvent {
        public VideoOpenEvent(Article article) {
            super(article);
        }

        @Override
        public String type() {
            return "video_open";
        }
    }

    public static final class OpenEvent extends ArticleEvent {
        public final boolean fromPush;
        public final boolean fromRelated;

        public OpenEvent(Article article, boolean fromPush, boolean fromRelated) {
            super(article);
            this.fromPush = fromPush;
            this.fromRelated = fromRelated;
        }

        @Override
        public String type() {
            return "open";
        }
    }

    /** Hide and block carry the conversation the article was in and the reason's name. */
    public static final class HideEvent extends ArticleEvent {
        public final List<ArticleEntry> conversation;
        public final String reason;

        public HideEvent(Article article, List<ArticleEntry> conversation, String reason) {
            super(article);
            this.conversation = conversation;
            this.reason = reason;
        }

        @Override
        public String type() {
            return "hide";
        }
    }

    public static final class BlockEvent extends ArticleEvent {
        public final List<ArticleEntry> conversation;
        public final String reason;

        public BlockEvent(Article article, List<ArticleEntry> conversation, String reason) {
            super(article);
            this.conversation = conversation;
            this.reason = reason;
        }

        @Override
        public String type() {
            return "block";
        }
    }

    /** Reading progress: start and total in seconds, progress 0..1. */
    public static final class ReadProgressEvent extends ArticleEvent {
        public final long start;
        public final long total;
        public final float progress;

        public ReadProgressEvent(Article article, long start, long total, float progress) {
            super(article);
            this.start = start;
            this.total = total;
            this.progress = progress;
        }

        @Override
        public String type() {
            return "read_progress";
        }
    }

    /** Time spent in the feed, in seconds. */
    public static final class DurationEvent extends Event {
        public final long start;
        public final long end;

        public DurationEvent(long start, long end) {
            this.start = start;
            this.end = end;
        }

        @Override
        public String type() {
            return "duration";
        }
    }

    /** A session or daily report. */
    public static final class PeriodicEvent extends Event {
        public final String name;
        public final String sessionId;

        public PeriodicEvent(String name, String sessionId) {
            this.name = name;
            this.sessionId = sessionId;
        }

        @Override
        public String type() {
            return name;
        }
    }

    /** Whether events are reported at all: only while analytics are allowed. */
    public static final class Config {
        public final SettingsManager settings;

        public Config(SettingsManager settings) {
            this.settings = settings;
        }

        public final boolean isReportingEnabled() {
            return settings.isAnalyticsAllowed();
        }
    }

    /** The feed's stored counters. */
    public static final class NewsSettings {
        public final Store store;

        public NewsSettings(Context context) {
            this.store = new Store(context.getSharedPreferences("news_feed_reports", Context.MODE_PRIVATE));
        }
    }

    public static final class Store {
        public final SharedPreferences prefs;

        public Store(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public final void markVideoOpened() {
            prefs.edit().putInt("videos_opened", prefs.getInt("videos_opened", 0) + 1).apply();
        }

        public final long getLong(String key) {
            return prefs.getLong(key, 0L);
        }

        public final void putLong(String key, long value) {
            prefs.edit().putLong(key, value).apply();
        }
    }

    /**
     * Reports once an interval while the feed is shown (activeCount > 0): report(false) reports
     * only when the interval has passed since the last report, report(true) at once. Each report
     * schedules the next one on the handler under messageWhat.
     */
    public final class PeriodicReporter {
        public final FeedController feedController = FeedController.this;
        public final String name;
        public final int messageWhat;
        public final long intervalMs;
        public int activeCount;

        public PeriodicReporter(String name, int messageWhat, long intervalMs) {
            this.name = name;
            this.messageWhat = messageWhat;
            this.intervalMs = intervalMs;
        }

        public final long lastReportTime() {
            return newsSettings.store.getLong("last_report_" + name);
        }

        public final void report(boolean force) {
            long now = System.currentTimeMillis();
            long last = lastReportTime();
            handler.removeMessages(messageWhat);
            if (force || now - last >= intervalMs) {
                ensureSession();
                if (config.isReportingEnabled()) {
                    FeedController.this.report(new PeriodicEvent(name, sessionId));
                }
                newsSettings.store.putLong("last_report_" + name, now);
                last = now;
            }
            if (activeCount > 0) {
                long delay = Math.max(0L, last + intervalMs - now);
                handler.sendEmptyMessageDelayed(messageWhat, delay);
            }
        }
    }

    /** Hands the first count queued events on and drops them from the queue. */
    public final class FlushTask extends AsyncTask<Void, Void, List<Event>> {
        public final int count;

        public FlushTask(int count) {
            this.count = count;
            pendingEventCount = 0;
        }

        @Override
        protected List<Event> doInBackground(Void... params) {
            synchronized (pendingEvents) {
                int n = Math.min(count, pendingEvents.size());
                List<Event> batch = new ArrayList<>(pendingEvents.subList(0, n));
                pendingEvents.subList(0, n).clear();
                return batch;
            }
        }

        @Override
        protected void onPostExecute(List<Event> batch) {
            if (eventSink != null && !batch.isEmpty()) {
                eventSink.onResult(batch);
            }
        }
    }

    public final Context context;
    public final UserIdLoader userSource;
    public final ImageLoader imageLoader;
    public final Clock2 clock;
    public final Config config;
    public final NewsSettings newsSettings;
    public final Handler handler;

    public final Set<String> openedVideoIds = new HashSet<>();
    public final Set<String> clickedIds = new HashSet<>();
    public final Set<String> likedIds = new HashSet<>();
    public final Set<String> visibleIds = new HashSet<>();
    public final Set<String> sharedIds = new HashSet<>();
    public final Set<String> removedIds = new HashSet<>();
    public final Set<String> progressReportedIds = new HashSet<>();
    public final Set<String> dislikedIds = new HashSet<>();
    public final Set<String> hiddenIds = new HashSet<>();
    public final Set<String> commentedIds = new HashSet<>();
    public final Set<String> followedIds = new HashSet<>();
    public final Set<String> blockedSourceIds = new HashSet<>();
    public final Set<String> viewedIds = new HashSet<>();
    public final Set<String> impressionIds = new HashSet<>();
    public final Set<String> pendingVisibleIds = new HashSet<>();
    public final PairCache visibilityCache = new PairCache();

    public final List<Event> pendingEvents = new ArrayList<>();
    public int pendingEventCount;
    public boolean started;
    public String sessionId;
    /** The items of the batches loaded so far, under their ids (BaseContentLoader adds each batch). */
    public final java.util.Map<String, FeedItem> loadedItems = new java.util.HashMap<>();
    /** The request key of the last loaded batch. */
    public String requestKey;
    /** Where flushed events go (the news server's uploader); none drops them. */
    public com.opera.api.Callback<List<Event>> eventSink;

    public final PeriodicReporter sessionReporter;
    public final PeriodicReporter dailyReporter;

    public FeedController(Context context, UserIdLoader userSource, ImageLoader imageLoader,
            SettingsManager settingsManager, Clock2 clock) {
        this.context = context;
        this.userSource = userSource;
        this.imageLoader = imageLoader;
        this.clock = clock;
        this.config = new Config(settingsManager);
        this.newsSettings = new NewsSettings(context);
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_SESSION:
                        sessionReporter.report(false);
                        break;
                    case MSG_DAILY:
                        dailyReporter.report(false);
                        break;
                    case MSG_FLUSH:
                        if (pendingEventCount > 0) {
                            AsyncTaskRunner.execute(new FlushTask(pendingEventCount));
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        this.sessionReporter = new PeriodicReporter("session", MSG_SESSION, 30L * 60L * 1000L);
        this.dailyReporter = new PeriodicReporter("daily", MSG_DAILY, 24L * 60L * 60L * 1000L);
    }

    public final void ensureSession() {
        if (sessionId == null) {
            sessionId = UUID.randomUUID().toString();
        }
    }

    /** Starts a new session: the next session report goes out at once. */
    public final void resetSession() {
        sessionId = null;
        newsSettings.store.putLong("last_report_" + sessionReporter.name, 0L);
        ensureSession();
    }

    /** Keeps the items of a loaded batch under their ids; items without an id are not kept. */
    public final void addItems(List<FeedItem> items) {
        for (FeedItem item : items) {
            if (item.value != null) {
                loadedItems.put(item.value, item);
            }
        }
    }

    /** The batch loaded last came with this request key. */
    public final void setRequestKey(String key) {
        this.requestKey = key;
    }

    /** Queues an event and schedules the flush. */
    public final void report(Event event) {
        ensureSession();
        synchronized (pendingEvents) {
            pendingEvents.add(event);
        }
        pendingEventCount++;
        if (!handler.hasMessages(MSG_FLUSH)) {
            handler.sendEmptyMessageDelayed(MSG_FLUSH, FLUSH_DELAY_MS);
        }
    }

    public final void reportVideo(Event event) {
        event.video = true;
        report(event);
    }

    /** Reports an article's opening once per article until the cache is cleared. */
    public final void reportArticleOpened(Article article, boolean fromPush, boolean fromRelated) {
        if (clickedIds.add(article.key.id) && config.isReportingEnabled()) {
            report(new OpenEvent(article, fromPush, fromRelated));
        }
    }

    /** Opening an article from the feed: reported once per article (reportArticleOpened). */
    public final void openArticle(Article article, boolean fromPush, boolean fromRelated) {
        reportArticleOpened(article, fromPush, fromRelated);
    }

    /**
     * A feed item's visibility changed: it is kept in the visibility cache under its id, and a
     * visible item stays pending until the feed is hidden (NewsFeedBackend then drops it from
     * the visible and impression sets). impression marks it as counted for an impression.
     */
    public final void showItem(FeedItem item, boolean visible, boolean impression) {
        String id = item.value;
        if (id == null) {
            return;
        }
        visibilityCache.put(id, visible);
        if (visible) {
            visibleIds.add(id);
            pendingVisibleIds.add(id);
            if (impression) {
                impressionIds.add(id);
            }
        } else {
            visibleIds.remove(id);
            pendingVisibleIds.remove(id);
        }
    }
}
