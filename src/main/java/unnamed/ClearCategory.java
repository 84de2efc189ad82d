package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.Formatter;

import com.browser.operb.R;
import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * The kinds of browsing data a user can clear: the entries of the clear-data page (each counts
 * what it would remove and removes it through the host's remover) and the options of clearing on
 * exit (stored by id in "exit_clear_data_categories").
 */
public final class ClearCategory {
    private ClearCategory() {
    }

    /** The activity that shows the clear-data page: it hands over what clearing needs. */
    public interface Host {
        void loadParams(Callback<HistoryParams> callback);

        void onDataCleared();
    }

    /** Shows a snackbar message. */
    public interface MessageSink {
        void show(SnackbarMessage message);
    }

    /** Counts and removes one kind of data on behalf of an entry (BrowsingDataRemover). */
    public interface Remover {
        /**
         * The number of things of the kind, and where known their bytes; a kind the remover has no
         * store for is not answered.
         */
        void count(BrowsingDataType type, Callback<long[]> result);

        void remove(BrowsingDataType type, ClearOptions options);
    }

    /** What the host hands to the clear-data page. */
    public static final class HistoryParams {
        public final Context context;
        public final com.opera.android.messengers.MessengerRegistry worker;
        public final TaskExecutor source;
        public final MessageSink messages;
        public final Object syncHandler;
        public final Remover remover;

        public HistoryParams(Context context, com.opera.android.messengers.MessengerRegistry worker, TaskExecutor source,
                MessageSink messages, Object syncHandler, Remover remover) {
            this.context = context;
            this.worker = worker;
            this.source = source;
            this.messages = messages;
            this.syncHandler = syncHandler;
            this.remover = remover;
        }
    }

    /**
     * The subtitle of an entry: the none text for nothing, else the count in the plural given and,
     * where bytes are known, their size.
     */
    public static String subtitle(HistoryParams params, Long bytes, int count, int pluralsRes, int noneRes) {
        Context context = params.context;
        if (count == 0) {
            return context.getString(noneRes);
        }
        Resources resources = context.getResources();
        String text = resources.getQuantityString(pluralsRes, count, count);
        if (bytes != null && bytes > 0) {
            text = text + " (" + Formatter.formatShortFileSize(context, bytes) + ")";
        }
        return text;
    }

    /** One row of the clear-data page. */
    public abstract static class Entry {
        public final BrowsingDataType type;
        public final int titleRes;
        public final int iconRes;
        public final int pluralsRes;
        public final int noneRes;

        protected Entry(BrowsingDataType type, int titleRes, int iconRes, int pluralsRes, int noneRes) {
            this.type = type;
            this.titleRes = titleRes;
            this.iconRes = iconRes;
            this.pluralsRes = pluralsRes;
            this.noneRes = noneRes;
        }

        /** Tells the callback the entry's subtitle once what it would remove is counted. */
        public void loadSubtitle(HistoryParams params, Callback<String> callback) {
            params.remover.count(type, counts ->
                    callback.onResult2(subtitle(params, counts.length > 1 ? counts[1] : null, (int) counts[0], pluralsRes, noneRes)));
        }

        public void clear(HistoryParams params, ClearOptions options) {
            params.remover.remove(type, options);
        }
    }

    public static final class OpenTabs extends Entry {
        public OpenTabs() {
            super(BrowsingDataType.TABS, R.string.settings_option_clear_open_tabs, R.drawable.ic_material_tab_private_border,
                    R.plurals.count_tabs, R.string.settings_option_clear_open_tabs_none_subtitle);
        }
    }

    /** Counts the downloads and their bytes (SizeCalculator) before showing the subtitle. */
    public static final class Downloads extends Entry {
        public final List items = new ArrayList();
        public boolean counted;

        public Downloads() {
            super(BrowsingDataType.DOWNLOADS, R.string.settings_option_clear_downloads, R.drawable.ic_material_download,
                    R.plurals.count_files, R.string.settings_option_clear_downloads_none_subtitle);
        }

        @Override
        public void loadSubtitle(HistoryParams params, Callback<String> callback) {
            params.remover.count(type, counts -> {
                counted = true;
                callback.onResult2(subtitle(params, counts.length > 1 ? counts[1] : null, (int) counts[0], pluralsRes, noneRes));
            });
        }
    }

    public static final class SavedPages extends Entry {
        public SavedPages() {
            super(BrowsingDataType.SAVED_PAGES, R.string.settings_option_clear_saved_pages, R.drawable.ic_material_offline_pages,
                    R.plurals.count_items, R.string.settings_option_clear_saved_pages_none_subtitle);
        }
    }

    public static final class Bookmarks extends Entry {
        public Bookmarks() {
            super(BrowsingDataType.BOOKMARKS, R.string.settings_option_clear_bookmarks, R.drawable.ic_material_bookmark_border,
                    R.plurals.count_items, R.string.settings_option_clear_bookmarks_none_subtitle);
        }
    }

    public static final class NewsData extends Entry {
        public NewsData() {
            super(BrowsingDataType.NEWS_DATA, R.string.settings_option_clear_news_data, R.drawable.ic_material_web_snap,
                    R.plurals.count_items, R.string.settings_option_clear_news_data_none_subtitle);
        }
    }

    public static final class SpeedDials extends Entry {
        public SpeedDials() {
            super(BrowsingDataType.SPEED_DIALS, R.string.settings_option_clear_speed_dials, R.drawable.ic_material_speed_dial,
                    R.plurals.count_items, R.string.settings_option_clear_speed_dials_none_subtitle);
        }
    }

    /** Counts history in steps (HistoryTask) before showing the subtitle. */
    public static final class BrowsingHistory extends Entry {
        public BrowsingHistory() {
            super(BrowsingDataType.HISTORY, R.string.settings_option_clear_browsing_history, R.drawable.ic_material_history,
                    R.plurals.count_items, R.string.settings_option_clear_browsing_history_none_subtitle);
        }

        @Override
        public void loadSubtitle(HistoryParams params, Callback<String> callback) {
            params.remover.count(type, counts -> {
                HistoryTask task = new HistoryTask();
                task.total += counts[0];
                task.process(params, callback);
            });
        }
    }

    public static final class Cookies extends Entry {
        public Cookies() {
            super(BrowsingDataType.COOKIES, R.string.settings_option_clear_cookies, R.drawable.ic_material_web3_network,
                    R.plurals.count_sites, R.string.settings_option_clear_cookies_none_subtitle);
        }
    }

    public static final class Cache extends Entry {
        public Cache() {
            super(BrowsingDataType.CACHE, R.string.settings_option_clear_cache, R.drawable.ic_material_delete,
                    R.plurals.count_files, R.string.settings_option_clear_cache_none_subtitle);
        }
    }

    public static final class SearchHistory extends Entry {
        public SearchHistory() {
            super(BrowsingDataType.SEARCH_HISTORY, R.string.settings_option_clear_search_history, R.drawable.ic_material_search,
                    R.plurals.count_items, R.string.settings_option_clear_search_history_none_subtitle);
        }
    }

    /** Counts the saved passwords (Counter) before showing the subtitle. */
    public static final class Passwords extends Entry {
        public Passwords() {
            super(BrowsingDataType.PASSWORDS, R.string.settings_option_clear_passwords, R.drawable.ic_material_settings,
                    R.plurals.count_items, R.string.settings_option_clear_passwords_none_subtitle);
        }

        @Override
        public void loadSubtitle(HistoryParams params, Callback<String> callback) {
            params.remover.count(type, counts -> {
                Counter counter = new Counter(this);
                counter.count = (int) counts[0];
                counter.run(params, callback);
            });
        }
    }

    public static final class AutofillData extends Entry {
        public AutofillData() {
            super(BrowsingDataType.FORM_DATA, R.string.settings_option_clear_autofill_data, R.drawable.ic_material_settings,
                    R.plurals.count_items, R.string.settings_option_clear_autofill_data_none_subtitle);
        }
    }

    public static final class SiteSettings extends Entry {
        public SiteSettings() {
            super(BrowsingDataType.SITE_SETTINGS, R.string.settings_option_clear_site_settings, R.drawable.ic_material_settings,
                    R.plurals.count_sites, R.string.settings_option_clear_site_settings_none_subtitle);
        }
    }

    /** The history count: the total so far, turned into the history entry's subtitle. */
    public static final class HistoryTask {
        public long total;

        public final void process(HistoryParams params, Callback<String> callback) {
            callback.onResult2(subtitle(params, null, (int) total, R.plurals.count_items,
                    R.string.settings_option_clear_browsing_history_none_subtitle));
        }
    }

    /** A count of an entry's items, turned into its subtitle. */
    public static final class Counter {
        public final Entry entry;
        public int count;

        public Counter(Entry entry) {
            this.entry = entry;
        }

        public final void run(HistoryParams params, Callback<String> callback) {
            callback.onResult2(subtitle(params, null, count, entry.pluralsRes, entry.noneRes));
        }
    }

    /** Sums the bytes of downloads (each a com.opera.android.downloads.DownloadEntry). */
    public static final class SizeCalculator {
        public final List items;

        public SizeCalculator(List items) {
            this.items = items;
        }
    }

    /** An option of clearing data on exit. */
    public abstract static class Option {
        /** The id the option is stored under; name and id are the same. */
        public final String name;
        public final String id;
        public final int titleRes;
        /** The title used after the first in a list, or 0 to use titleRes. */
        public final int altTitleRes;
        public final int summaryRes;
        public final int iconRes;
        public final BrowsingDataType dataType;

        protected Option(String id, BrowsingDataType dataType, int titleRes, int altTitleRes, int summaryRes, int iconRes) {
            this.name = id;
            this.id = id;
            this.dataType = dataType;
            this.titleRes = titleRes;
            this.altTitleRes = altTitleRes;
            this.summaryRes = summaryRes;
            this.iconRes = iconRes;
        }

        public final int getSummaryRes() {
            return summaryRes;
        }
    }

    public static class ClearHistory extends Option {
        public ClearHistory() {
            super("history", BrowsingDataType.HISTORY, R.string.settings_option_clear_browsing_history,
                    R.string.exit_option_history_lower, 0, R.drawable.ic_material_history);
        }
    }

    public static class ClearCache extends Option {
        public ClearCache() {
            super("cache", BrowsingDataType.CACHE, R.string.settings_option_clear_cache,
                    R.string.exit_option_cache_lower, 0, R.drawable.ic_material_delete);
        }
    }

    public static final class ClearCookies extends Option {
        public ClearCookies() {
            super("cookies", BrowsingDataType.COOKIES, R.string.settings_option_clear_cookies,
                    R.string.exit_option_cookies_lower, 0, R.drawable.ic_material_web3_network);
        }
    }

    public static final class ClearPasswords extends Option {
        public ClearPasswords() {
            super("passwords", BrowsingDataType.PASSWORDS, R.string.settings_option_clear_passwords,
                    R.string.exit_option_passwords_lower, 0, R.drawable.ic_material_settings);
        }
    }

    public static final class ClearData extends Option {
        public ClearData() {
            super("autofill", BrowsingDataType.FORM_DATA, R.string.settings_option_clear_autofill_data,
                    R.string.exit_option_autofill_lower, 0, R.drawable.ic_material_settings);
        }
    }

    public static final class CloseTabs extends Option {
        public CloseTabs() {
            super("tabs", BrowsingDataType.TABS, R.string.settings_option_clear_open_tabs,
                    R.string.exit_option_tabs_lower, 0, R.drawable.ic_material_tab_private_border);
        }
    }

    public static final class ClearSavedPages extends Option {
        public ClearSavedPages() {
            super("saved_pages", BrowsingDataType.SAVED_PAGES, R.string.settings_option_clear_saved_pages,
                    R.string.exit_option_saved_pages_lower, 0, R.drawable.ic_material_offline_pages);
        }
    }

    public static final class ClearBookmarks extends Option {
        public ClearBookmarks() {
            super("bookmarks", BrowsingDataType.BOOKMARKS, R.string.settings_option_clear_bookmarks,
                    R.string.exit_option_bookmarks_lower, 0, R.drawable.ic_material_bookmark_border);
        }
    }

    /** The first option cleared on exit by default: history. */
    public static final class FirstOption extends ClearHistory {
    }

    /** The second option cleared on exit by default: the cache. */
    public static final class SecondOption extends ClearCache {
    }
}
