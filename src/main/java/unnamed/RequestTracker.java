/*
 * Handles settings requests by creating a PendingRequest for each one. The pending request adds
 * itself to the tracker's insertion-ordered set, then asks the repository to fetch the request's
 * keys. It hands the repository a ResultRouter built from itself and 4, and the router holds the
 * pending request and its callback. request keeps no reference of its own; the set keeps each
 * pending request reachable.
 */
package unnamed;

import com.opera.api.Callback;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

public final class RequestTracker implements RequestHandler {
    public final RequestRepository repository;
    public final Function1<Boolean, Unit> mapper;
    public final RequestCallback dispatcher;
    public final Producer<Unit> onUpdate;
    /**
     * Holds every PendingRequest in creation order; entries are added by the PendingRequest
     * constructor.
     */
    public final LinkedHashSet pendingRequests;

    public RequestTracker(RequestCallback dispatcher, RequestRepository repository, Function1<Boolean, Unit> externalRequest,
                          Producer<Unit> doNothing) {
        this.dispatcher = dispatcher;
        this.repository = repository;
        this.mapper = externalRequest;
        this.onUpdate = doNothing;
        this.pendingRequests = new LinkedHashSet();
    }

    @Override
    public final void request(SettingsChangeHandler.Request request, Callback<Either<SettingsChangeHandler.Failure, List<OnboardingConfig>>> callback) {
        // The constructor does all the work, and the new object stays reachable through
        // pendingRequests.
        new PendingRequest(request, callback);
    }

    public final class PendingRequest {
        public final RequestTracker outer = RequestTracker.this;
        public final SettingsChangeHandler.Request request;
        public final Callback<Either<SettingsChangeHandler.Failure, List<OnboardingConfig>>> callback;

        public PendingRequest(SettingsChangeHandler.Request request, Callback<Either<SettingsChangeHandler.Failure, List<OnboardingConfig>>> callback) {
            this.request = request;
            this.callback = callback;
            pendingRequests.add(this);
            // The keys are copied into a set, which drops duplicates before the fetch.
            Set set = CollectionsKt.toSet((Iterable) request.keys);
            repository.fetch(set, new ResultRouter(this, 4));
        }
    }

    /** When a timed request started (ViewTaskRunnable kind 2 stamps it before a ping is sent). */
    public static final class Timing {
        public long startTime;
    }
}
