/*
 * Handles the results of Session's paged requests. Any callback for a request other than
 * session.currentRequest is ignored, so stale responses change nothing. A successful load updates
 * the session's PageState, converts the page, and fills or extends the adapter. It then publishes
 * the state, ends the loading indicator when the page brought items or was the last, and schedules
 * the next page when more remain. A failure clears the request and reports the failure to the
 * adapter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ResultListener4 implements Request.Listener {

    public final Session owner;

    public ResultListener4(Session session) {
        this.owner = session;
    }

    @Override
    public final void onLoaded(Request request, List<Item> page, int total, boolean hasMore) {
        Session session = this.owner;
        // Requests are compared by identity, not equals.
        if (request == session.currentRequest) {
            session.currentRequest = null;
            PageState state = session.pageState;
            if (state.status == 0) {
                state.status = 1;
            }
            // initialTotal is set only while it is 0, so a first total of 0 leaves it open to a
            // later load.
            if (state.initialTotal == 0) {
                state.initialTotal = total;
            }
            state.total = total;
            if (hasMore) {
                // With pages remaining, pagesLeft counts down by one per loaded page; on the last
                // page it becomes -1 and the total is replaced by knownTotal.
                state.pagesLeft--;
            } else {
                state.pagesLeft = -1;
                state.total = session.knownTotal;
            }
            ArrayList list = Session.toItems(this.owner, page);
            // An empty adapter gets the list as its whole content; otherwise the page is appended.
            if (session.adapter.getItems().isEmpty()) {
                session.adapter.setItems(list);
            }
            else {
                session.adapter.appendItems(list);
            }
            PageState.publish(session.source, session.pageState, session.observer);
            // An empty page with more to come keeps loading true and reports nothing, so the next
            // scheduled page continues the load.
            if (!list.isEmpty() || !hasMore) {
                session.loading = false;
                session.adapter.onLoadFinished(hasMore, true);
            }
            if (hasMore) {
                session.scheduleNext(null);
            }
        }
    }

    @Override
    public final void onFailed(Request request) {
        Session session = this.owner;
        if (request == session.currentRequest) {
            session.clearRequest();
            session.adapter.onLoadFailed();
        }
    }
}
