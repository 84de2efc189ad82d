package unnamed;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.browser.operb.R;
import com.opera.android.settings.AboutOperaFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The settings search's data (ComponentFactory makes it with the activity and the settings' section
 * models): the query typed, the settings found for it (getData) and the items shown while the
 * query is empty (getDefaultItems). SearchViewModel starts it and releases it.
 *
 * The settings found are the pages and rows of the settings index whose title holds the query. The
 * index is made of the nodes the app holds that can be built here: the pages that need only the
 * activity (data savings, night mode, secure DNS, accessibility, help, about) and site settings with
 * its rows, which follows the bundle's site settings state. While started, the nodes are observed,
 * so each keeps its page (and the ids it shows) up to date; the query is matched on the thread
 * SearchViewModel's task runs on, so the results are posted.
 */
public final class SearchRepository {
    public final Activity activity;
    public final SettingsBundle settings;
    public final PrivacyPresenter<List<RequestKey>> data = new PrivacyPresenter<>();
    public final SuggestionsData defaultItems = new SuggestionsData();
    public String query;
    public boolean started;

    /** The index's top nodes, in the order the settings list them. */
    public final List<LiveDataBase> index = new ArrayList<>();
    /** Each node under another, with that node. */
    public final Map<LiveDataBase, LiveDataBase> parents = new HashMap<>();
    /** The ids each node's page shows now (its live value). */
    public final Map<LiveDataBase, FilteredIntSet> shown = new ConcurrentHashMap<>();
    /** The index's root page: the settings themselves. */
    public final LiveDataBase.StateStore<TabBuilder> root = new LiveDataBase.StateStore<>();
    /** Undoes each observation made while started. */
    public final List<Runnable> observations = new ArrayList<>();

    /** The items shown while the query is empty. */
    public static final class SuggestionsData extends PrivacyPresenter<List<RequestKey>> {
    }

    public SearchRepository(Activity activity, SettingsBundle settings) {
        this.activity = activity;
        this.settings = settings;
    }

    /** Publishes the first (empty) lists and builds the index, whose nodes it observes from now on. */
    public final void start() {
        started = true;
        data.setValue(EmptyLists.INSTANCE);
        defaultItems.setValue(EmptyLists.INSTANCE);
        root.set(new TabBuilder(0, null, R.string.settings, 0, 0, null));
        index.add(new DataSavingsSettingsItem());
        index.add(new NightModeItem(activity));
        index.add(new SiteSettingsPreferences(settings.stateViewModel));
        index.add(new DnsSettingsSection());
        index.add(new AccessibilitySettings());
        index.add(new HelpSettingsSection());
        index.add(new AboutOperaFragment.AboutTabProvider(activity));
        for (LiveDataBase node : index) {
            attach(node, null);
        }
    }

    /** Stops observing the index. */
    public final void release() {
        started = false;
        for (Runnable observation : observations) {
            observation.run();
        }
        observations.clear();
    }

    /**
     * A node under the given one (null: under the root page): a paged node builds its page on its
     * parent's page each time that changes; observing the node's value makes it keep its page.
     */
    private void attach(LiveDataBase node, LiveDataBase parent) {
        LiveData<TabBuilder> parentPage = parent == null ? root : parent.stateStore;
        if (parent != null) {
            parents.put(node, parent);
        }
        if (node instanceof PagedDataBase) {
            PagedDataBase paged = (PagedDataBase) node;
            paged.stateLiveData = parentPage;
            observe(parentPage, page -> {
                if (page != null) {
                    paged.applyState(page);
                }
            });
        }
        observe((LiveData<FilteredIntSet>) node.getMapper(), ids -> {
            if (ids != null) {
                shown.put(node, ids);
            }
        });
        for (Object child : node.getChildren()) {
            attach((LiveDataBase) child, node);
        }
    }

    private <T> void observe(LiveData<T> value, Observer<T> observer) {
        value.observeForever(observer);
        observations.add(() -> value.removeObserver(observer));
    }

    /** The page a node shows: a node under a page adds its own page to that page's, as the last. */
    private static TabBuilder pageOf(LiveDataBase node) {
        TabBuilder page = node.stateStore.getValue();
        if (page != null && page.id != node.id && !page.children.isEmpty()) {
            return page.children.get(page.children.size() - 1);
        }
        return page;
    }

    public final PrivacyPresenter<List<RequestKey>> getData() {
        return data;
    }

    public final SuggestionsData getDefaultItems() {
        return defaultItems;
    }

    public final String getQuery() {
        return query;
    }

    /**
     * A result the user picked: it goes first in the items shown while the query is empty (the
     * recent searches), once.
     */
    public final void openResult(RequestKey item) {
        java.util.ArrayList<RequestKey> recent = new java.util.ArrayList<>();
        recent.add(item);
        List<RequestKey> current = defaultItems.getValue();
        if (current != null) {
            for (RequestKey key : current) {
                if (key.code != item.code) {
                    recent.add(key);
                }
            }
        }
        defaultItems.setValue(recent);
    }

    /**
     * Keeps the query; the settings found for it are posted on getData: each page and row now shown
     * whose title holds the query, whatever its case, with the title of the page it is on.
     */
    public final void setQuery(String query) {
        this.query = query;
        if (!started) {
            return;
        }
        String wanted = query == null ? "" : query.trim().toLowerCase(Locale.getDefault());
        if (wanted.isEmpty()) {
            data.postValue(EmptyLists.INSTANCE);
            return;
        }
        List<RequestKey> found = new ArrayList<>();
        Set<Long> codes = new HashSet<>();
        for (LiveDataBase node : index) {
            find(node, wanted, found, codes);
        }
        data.postValue(found);
    }

    /** The node's page and rows that hold what is wanted, then those of the nodes under it. */
    private void find(LiveDataBase node, String wanted, List<RequestKey> found, Set<Long> codes) {
        findOnPage(node, wanted, found, codes);
        for (Object child : node.getChildren()) {
            find((LiveDataBase) child, wanted, found, codes);
        }
    }

    private void findOnPage(LiveDataBase node, String wanted, List<RequestKey> found, Set<Long> codes) {
        TabBuilder page = pageOf(node);
        FilteredIntSet ids = shown.get(node);
        if (page == null || page.title == null || (ids != null && !ids.included.contains(page.id))) {
            return;
        }
        LiveDataBase parent = parents.get(node);
        TabBuilder parentPage = parent == null ? root.getValue() : pageOf(parent);
        String group = parentPage == null || parentPage.title == null ? null : parentPage.title.getTitle(activity);
        String title = page.title.getTitle(activity);
        long code = (long) page.id << 16;
        if (title.toLowerCase(Locale.getDefault()).contains(wanted) && codes.add(code)) {
            found.add(new RequestKey(code, title, group, page.iconRes, page.enabled));
        }
        for (TabBuilder.Section.Row row : page.rows) {
            String rowTitle = activity.getString(row.titleRes);
            if ((ids == null || ids.included.contains(page.id + row.id))
                    && rowTitle.toLowerCase(Locale.getDefault()).contains(wanted) && codes.add(code + row.id)) {
                found.add(new RequestKey(code + row.id, rowTitle, title, row.iconRes != 0 ? row.iconRes : page.iconRes, page.enabled));
            }
        }
    }
}
