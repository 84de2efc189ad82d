/*
 * Routes a finished request's result, by its status code, to the owning RequestTracker's database.
 * Status 0 records the request id as pending and queues a dispatcher. Statuses 1 and 2 store the
 * result URI against the request id, each with its own follow-up callback.
 */
package unnamed;

import android.net.Uri;

public final class ResultDispatchRunnable implements Runnable {
    public final RequestTracker owner;
    public final long requestId;
    public final Uri uri;
    public final RequestTracker.Result result;

    public ResultDispatchRunnable(RequestTracker owner, long requestId, Uri uri, RequestTracker.Result result) {
        this.owner = owner;
        this.requestId = requestId;
        this.uri = uri;
        this.result = result;
    }

    @Override
    public final void run() {
        RequestTracker owner = this.owner;
        RequestTracker.Result result = this.result;
        Uri resultUri = result.uri;
        long requestId = this.requestId;
        // Any other status matches no case and nothing happens. owner.database must be a
        // RequestDatabaseImpl or the cast throws. Status 2 passes this runnable's own uri, not
        // result.uri, to its callback.
        switch (result.status) {
            case 0:
                owner.pendingRequestIds.add(requestId);

                ((RequestDatabaseImpl) owner.database).execute(new CallbackDispatcher5(owner, 6));
                break;
            case 1:
                ((RequestDatabaseImpl) owner.database).updateRequest(requestId, resultUri.toString(), new DispatchTask3(owner, 25));
                break;
            case 2:
                ((RequestDatabaseImpl) owner.database).updateRequest(requestId, resultUri.toString(), new ActionRunnable2(owner, 17, uri));
                break;
        }
    }
}
