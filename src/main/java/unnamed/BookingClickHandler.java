package unnamed;

import android.content.Context;

import com.opera.android.browser.Tab;
import com.opera.android.browser.TabManager;

/**
 * What the booking carousel's hotel rows hand a click to (ClickListenerE kind 7): the context the
 * booking app is opened from, the stats that count the click, the tabs (the active tab is the one
 * the opened offer is linked to) and the record of offers opened from tabs.
 */
public class BookingClickHandler {
    public final Context context;
    public final Stats stats;
    public final TabManager tabs;
    public final Requests requests;

    public BookingClickHandler(Context context, Stats stats, TabManager tabs, Requests requests) {
        this.context = context;
        this.stats = stats;
        this.tabs = tabs;
        this.requests = requests;
    }

    /** Counts booking clicks. */
    public interface Stats {
        void onBookingClicked();
    }

    /** Keeps which offer URL was opened from which tab. */
    public interface Requests {
        void attachToTab(Tab tab, String url);

        void recordRequest(int tabId, String url);
    }
}
