package unnamed;

import com.opera.android.utilities.Scheduler;
import com.opera.api.Callback;

import java.util.concurrent.TimeUnit;

/**
 * A tab's page translation: the current job in states (a new one for each request, numbered by
 * nextId), handed to the engine (the tab content's translate call) by dispatch(). The content
 * reports the engine's answers through the current job (setResult); a job not answered within its
 * timeout fails. Tasks scheduled meanwhile (schedule) wait for the job to end.
 */
public final class TranslationRequestImpl implements TranslationRequest {
    public final Callback<Job> engine;
    public final Scheduler scheduler;
    public final LruCache2<TranslationResult> states;
    public int nextId;
    public Runnable lastTask;
    /** Set from a navigation's start to its end. */
    public boolean active;
    /** The tab content's tab list holder (ChromiumContent.contentsParams) that the page is translated in, once handed over. */
    public TabListHolder tabList;

    // ChromiumTab:403 also hands the content's TabListHolder (contentsParams): that third parameter
    // waits until TabListHolder compiles (ChromiumContent needs it too); this class is in the build.
    public TranslationRequestImpl(Callback<Job> engine, Dispatcher2 dispatcher) {
        this.engine = engine;
        this.scheduler = dispatcher.main;
        this.states = new LruCache2<>(new Job(this.nextId++, null, null, engine, 2, 0));
    }

    /** The form ChromiumTab makes it in: the content's TabListHolder is not needed by the job states. */
    public TranslationRequestImpl(Callback<Job> engine, Dispatcher2 dispatcher, TabListHolder contentsParams) {
        this(engine, dispatcher);
    }

    public final Job current() {
        return (Job) this.states.getValue();
    }

    /** Hands the current job to the engine when it was asked for. */
    public final void dispatch() {
        Job job = current();
        if (job.status.getValue().code != 3) {
            return;
        }
        job.setResult(new TranslationStatus.State(1));
        this.scheduler.schedule(job.task, job.timeoutMillis, TimeUnit.MILLISECONDS);
        this.engine.onResult(job);
    }

    /** A navigation began: the current job ends and the new page starts untranslated. */
    public final void begin() {
        current().cancel();
        this.states.setValue(new Job(this.nextId++, null, null, this.engine, 2, 0));
    }

    /** Runs the task once the current job ends (at once when none is under way). */
    public final CancelableTask schedule(Runnable task) {
        CancelableTask cancelable = new CancelableTask(task);
        Job job = current();
        if (job.status.getValue().isInProgress()) {
            Runnable previous = job.cancelTask;
            job.cancelTask = previous == null ? cancelable : () -> {
                previous.run();
                cancelable.run();
            };
        } else {
            this.scheduler.execute(cancelable);
        }
        return cancelable;
    }

    /** One request to translate the page from source to target. */
    public final class Job extends TranslationResult {
        public final int requestId;
        public final String source;
        public final String target;
        public final Callback<Job> engine;
        public final long timeoutMillis;
        /** Fails the job when the engine has not answered in time. */
        public final Runnable task;
        /** Runs once when the job ends. */
        public Runnable cancelTask;

        public Job(int requestId, String source, String target, Callback<Job> engine, int statusCode,
                long timeoutMillis) {
            super(new TranslationStatus.State(statusCode));
            this.requestId = requestId;
            this.source = source;
            this.target = target;
            this.engine = engine;
            this.timeoutMillis = timeoutMillis;
            this.task = () -> {
                if (this.status.getValue().isInProgress()) {
                    setResult(new TranslationStatus.Error(7));
                }
            };
        }

        /** The engine's answer for this job; an ended job runs what waited for it. */
        public final void setResult(TranslationStatus result) {
            if (!result.equals(this.status.getValue())) {
                this.status.setValue(result);
            }
            if (!result.isInProgress() && this.cancelTask != null) {
                Runnable waiting = this.cancelTask;
                this.cancelTask = null;
                waiting.run();
            }
        }

        @Override
        public final void cancel() {
            super.cancel();
            if (this.cancelTask != null) {
                Runnable waiting = this.cancelTask;
                this.cancelTask = null;
                waiting.run();
            }
        }
    }
}
