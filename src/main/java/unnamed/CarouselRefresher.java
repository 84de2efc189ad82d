package unnamed;

import java.util.Collections;

/**
 * The content carousel's data source as its view model and updater see it: the current session
 * record (a live value), refresh requests and revalidation of the stored record.
 */
public interface CarouselRefresher {

    /** Used until content arrives: no items, poll hourly, valid for an hour. */
    CarouselItems DEFAULT_CONFIG = new CarouselItems(Collections.emptyList(), Durations.toDuration(3600, TimeScale.SECONDS), Durations.toDuration(3600, TimeScale.SECONDS));

    /** The current session record, observable. */
    androidx.lifecycle.LiveData<SessionRecord> getState();

    /** Asks for a fetch in the given state; the source decides whether one is due. */
    void requestRefresh(SessionRecord.State state);

    /** Re-checks the stored record (expiry); true when it changed. */
    boolean revalidate();

    /** True while a refresh is running; the shown state is kept meanwhile. */
    boolean isLoading();

    /** Asks for content in the given way: a forced request fetches as on first load. */
    default void request(ContentRefresher.Mode mode) {
        requestRefresh(SessionRecord.State.Initial);
    }
}
