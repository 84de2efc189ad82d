/*
 * Runs one load at a time for a URL and publishes its outcome. load moves from IDLE to LOADING
 * only after it claims the shared LoadCoordinator's activeUrl under that coordinator's lock. It
 * then hands the fetcher a DelegatingCallback that wraps a LoadResultHandler. deliverResult and
 * cancelRequest both release that claim, detach the pending callback, clear currentKey and return
 * to IDLE; only deliverResult also posts a SingleEvent to the coordinator's results. Because
 * activeUrl lives on the coordinator, loaders that share one coordinator shut each other out.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import kotlin.Unit;

public final class AsyncLoader {
    public final ResultHandler2 fetcher;
    public final ResultCallback7 dispatcher;
    public final LoadReporter reporter;
    public final Runnable onRelease;
    /**
     * Current phase, starting at IDLE and changed only through setState.
     */
    public final LruCache2<LoadState> state;
    public final LoadCoordinator cache;

    /**
     * The callback handed to the fetcher for the running load; its delegate is cleared whenever
     * the load ends here.
     */
    public DelegatingCallback<?> pendingRequest;
    /**
     * URL and options of the running load, or null when none is in flight; cancelRequest uses it
     * to choose between delivering a result and a silent teardown.
     */
    public RequestKey currentKey;

    public AsyncLoader() {
        throw null;
    }

    public AsyncLoader(LoadCoordinator cache,
                       ResultHandler2 fetcher,
                       RequestDispatcher dispatcher,
                       LoadReporter reporter,
                       Runnable onRelease) {
        this.state = new LruCache2<LoadState>(LoadState.IDLE);
        this.cache = cache;
        this.fetcher = fetcher;
        this.dispatcher = dispatcher;
        this.reporter = reporter;
        this.onRelease = onRelease;
    }

    /**
     * APPLYING counts as not busy here, although load will not start in that phase.
     */
    public final boolean isBusy() {
        return switch (this.state.getValue()) {
            case VALIDATING, LOADING -> true;
            case IDLE, APPLYING -> false;
        };
    }

    /**
     * If busy with a current key, ends the load by delivering a one-element list holding the given
     * config. If busy with no key, it detaches the pending callback, releases the coordinator
     * claim and returns to IDLE without posting anything. The return value is whether the loader
     * was busy on entry; when it was not, nothing changes.
     */
    public final boolean cancelRequest(OnboardingConfig isEmotionalUSPServiceAvailable) {
        final boolean state = isBusy();
        if (state) {
            RequestKey currentKey = this.currentKey;
            Unit kotlinUnit = null;
            if (currentKey != null) {
                List<OnboardingConfig> listOf = Collections.singletonList(isEmotionalUSPServiceAvailable);
                deliverResult(currentKey.url, currentKey.options, listOf);
                kotlinUnit = Unit.INSTANCE;
            }

            if (kotlinUnit == null) {
                DelegatingCallback<?> delegatingCallback = this.pendingRequest;
                if (delegatingCallback != null) {
                    // With its delegate cleared, the callback no longer refers to the handler it
                    // wrapped.
                    delegatingCallback.delegate = null;
                    this.pendingRequest = null;
                }
                final LoadCoordinator delegate = this.cache;

                synchronized (delegate.lock) {
                    delegate.activeUrl = null;
                    Unit kotlinUnit2 = Unit.INSTANCE;
                }
                this.currentKey = null;
                this.setState(LoadState.IDLE);
                return state;
            }
        }
        return state;
    }

    public final void deliverResult(String url, LaunchType options, List<? extends OnboardingConfig> configs) {
        LoadCoordinator coordinator = this.cache;
        synchronized (coordinator.lock) {
            coordinator.activeUrl = null;
            Unit kotlinUnit = Unit.INSTANCE;
        }
        // The posted key bundles the request's url and options with the configs.
        LookupKey.ListKey listKey = new LookupKey.ListKey(url, options, configs);
        DelegatingCallback<?> delegatingCallback = this.pendingRequest;
        if (delegatingCallback != null) {
            delegatingCallback.delegate = null;
            this.pendingRequest = null;
        }

        this.currentKey = null;
        // Posted before the state drops back to IDLE.
        this.cache.results.setValue(new SingleEvent<>(listKey));
        this.setState(LoadState.IDLE);
    }

    /**
     * Returns false with no side effects when the state is anything but IDLE or when activeUrl is
     * already held on the coordinator. For example, a second call while LOADING, or a call from
     * another loader on the same coordinator, both return false. On success the key and the
     * LOADING state are set before the fetcher is called, so a result that arrives during that
     * call finds them in place.
     */
    public final boolean load(String url, LaunchType options) {
        boolean acquired;
        boolean busy;
        switch (this.state.getValue()) {
            case VALIDATING:
            case APPLYING:
            case LOADING:
                busy = true;
                break;
            case IDLE:
                busy = false;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }

        if (busy) {
            return false;
        } else {
            LoadCoordinator coordinator = this.cache;
            // The check and the set share one lock, so two callers cannot both claim the
            // coordinator.
            synchronized (coordinator.lock) {
                if (coordinator.activeUrl != null) {
                    acquired = false;
                } else {
                    coordinator.activeUrl = url;
                    Unit kotlinUnit = Unit.INSTANCE;
                    acquired = true;
                }
            }

            if (!acquired) {
                return false;
            }
            this.currentKey = new RequestKey(url, options);
            this.setState(LoadState.LOADING);
            this.pendingRequest = new DelegatingCallback<>(new LoadResultHandler(0, this, options, url));
            DelegatingCallback pendingRequest = this.pendingRequest;
            this.fetcher.onResult(url, pendingRequest);
            return true;
        }
    }

    /**
     * Skips the write when the value is unchanged.
     */
    public final void setState(LoadState value) {
        LruCache2<LoadState> stateHolder = this.state;
        if (stateHolder.getValue() != value) {
            stateHolder.setValue(value);
        }
    }

    /**
     * Identifies a request by url and options; equals compares url with ObjectUtils.areEqual and
     * options by identity.
     */
    public static final class RequestKey {
        public final String url;
        public final LaunchType options;

        public RequestKey(String url, LaunchType options) {
            this.url = url;
            this.options = options;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof RequestKey)) {
                return false;
            } else {
                final RequestKey otherKey = (RequestKey) other;
                if (!ObjectUtils.areEqual(this.url, otherKey.url)) {
                    return false;
                } else {
                    return this.options == otherKey.options;
                }
            }
        }

        @Override
        public final int hashCode() {
            // Computed as url hash times 31 plus options hash, so equal keys give equal hashes.
            int result = this.url.hashCode() * 31;
            return this.options.hashCode() + result;
        }

        @Override
        public final String toString() {
            return "";
        }
    }

    public enum LoadState {
        IDLE,
        LOADING,
        VALIDATING,
        APPLYING;
    }
    /** Hears of the loader's work; its users call nothing through this type (ChangeDispatcher is one). */
    public interface Listener {
    }
}
