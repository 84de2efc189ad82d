package unnamed;

import android.app.Activity;

import java.util.List;

/**
 * The settings search's data (ComponentFactory makes it with the activity and the settings' section
 * models): the query typed, the settings found for it (getData) and the items shown while the
 * query is empty (getDefaultItems). SearchViewModel starts it and releases it.
 */
public final class SearchRepository {
    public final Activity activity;
    public final SettingsBundle settings;
    public final PrivacyPresenter<List<RequestKey>> data = new PrivacyPresenter<>();
    public final SuggestionsData defaultItems = new SuggestionsData();
    public String query;
    public boolean started;

    /** The items shown while the query is empty. */
    public static final class SuggestionsData extends PrivacyPresenter<List<RequestKey>> {
    }

    public SearchRepository(Activity activity, SettingsBundle settings) {
        this.activity = activity;
        this.settings = settings;
    }

    /** Publishes the first (empty) lists. */
    public final void start() {
        started = true;
        data.setValue(EmptyLists.INSTANCE);
        defaultItems.setValue(EmptyLists.INSTANCE);
    }

    public final void release() {
        started = false;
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

    /** Keeps the query; the settings found for it are published on getData. */
    public final void setQuery(String query) {
        this.query = query;
        if (started) {
            data.setValue(EmptyLists.INSTANCE);
        }
    }
}
