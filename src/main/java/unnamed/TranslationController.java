/*
 * Drives page translation and exposes its progress through statusHolder, which starts at State(2).
 * A TranslationRequest holds the jobs: setRequest attaches the change dispatcher to its states,
 * and requestTranslation replaces the current job with a new one for a language pair. Statuses
 * from the current result arrive through accept. cancel, finish and setRequest(null) can set the
 * status back to State(2). A request with a missing language shows an error snackbar with a retry
 * action on the active tab.
 */
package unnamed;

import com.browser.operb.R;
import com.opera.android.browser.Tab;

import java.util.concurrent.TimeUnit;

public final class TranslationController
implements Consumer3 {
    public final TranslationBubbleHelper deps;
    public final Runnable refreshTask;
    public final ChangeDispatcher changeDispatcher = new ChangeDispatcher(this, 11);
    /**
     * The status that observers see. cancel and finish also set State(2).
     */
    public final LruCache2<TranslationStatus> statusHolder = new LruCache2<>(new TranslationStatus.State(2));
    public final Runnable callbacks;
    public final LanguageRepository2 repository;
    public TranslationResult result;
    public TranslationRequest request;

    @Override
    public final void accept(Object state) {
        TranslationStatus status = (TranslationStatus)state;
        TranslationResult result = this.result;
        LruCache2<TranslationStatus> statusHolder = this.statusHolder;
        if (result == null) {
            // A status that arrives with no current result is replaced by Error(7) rather than
            // published.
            statusHolder.setValue(new TranslationStatus.Error(7));
        } else if (!status.equals(statusHolder.getValue())) {
            statusHolder.setValue(status);
        }
    }

    public final void cancel() {
        LruCache2<TranslationStatus> statusHolder = this.statusHolder;
        // A finished status is left as it is, so a cancel after completion keeps the outcome.
        if (statusHolder.getValue().isFinished()) {
            return;
        }
        if (this.request != null) {
            TranslationResult result = this.result;
            if (result != null) {
                // With a live result, the result is cancelled and the status holder is not set
                // here.
                result.cancel();
                return;
            }
        }
        // With no request or no result there is nothing to stop, so the status is reset directly.
        statusHolder.setValue(new TranslationStatus.State(2));
    }

    /**
     * Ends a finished translation once its outcome has been shown (an error's snackbar): the
     * status goes back to Idle(2), which cancel() leaves alone on a finished status.
     */
    public final void finish() {
        this.statusHolder.setValue(new TranslationStatus.State(2));
    }

    /** Publishes the translation state again (the controller's refresh), e.g. once the offer was switched off. */
    public final void apply() {
        this.refreshTask.run();
    }

    public final void setRequest(TranslationRequest request) {
        TranslationRequest previous = this.request;
        ChangeDispatcher changeDispatcher = this.changeDispatcher;
        // Detaching from the old request first keeps its job changes from reaching the dispatcher
        // after it is replaced.
        if (previous != null) {
            ((TranslationRequestImpl)previous).states.removeObserver(changeDispatcher);
        }
        this.request = request;
        // Clearing the request also stops observing the result, drops it and resets the status
        // through cancel.
        if (request == null) {
            TranslationResult result = this.result;
            if (result != null) {
                result.status.removeObserver(this);
            }
            this.result = null;
            this.cancel();
            return;
        }
        ((TranslationRequestImpl)request).states.observeForever(changeDispatcher);
    }

    public final void requestTranslation(String source, String target) {
        // An unavailable repository cancels instead of requesting.
        if (!this.repository.isAvailable()) {
            this.cancel();
            return;
        }
        // A request made while one is in progress is ignored, not queued.
        if (this.statusHolder.getValue().isInProgress()) {
            return;
        }
        if (source != null && target != null) {
            // Identical source and target need no translation, and nothing is shown.
            if (source.equals(target)) {
                return;
            }
            TranslationRequest request = this.request;
            // With no request attached, the call does nothing.
            if (request != null) {
                // 10 seconds, which is 10000 ms, given to the new job.
                long timeoutMillis = TimeUnit.SECONDS.toMillis(10L);
                TranslationRequestImpl translationRequestImpl = (TranslationRequestImpl)request;
                LruCache2 states = translationRequestImpl.states;
                TranslationRequestImpl.Job job = (TranslationRequestImpl.Job)states.getValue();
                // Cancel the pending work of the previous job before starting a new one.
                Runnable cancelTask = job.cancelTask;
                if (cancelTask != null) {
                    cancelTask.run();
                    job.cancelTask = null;
                }
                // nextId is incremented after use, so each job gets a new id.
                TranslationRequestImpl.Job translationResult = translationRequestImpl.new Job(translationRequestImpl.nextId++, source, target, translationRequestImpl.engine, 3, timeoutMillis);
                // The new job is in states before dispatch runs.
                states.setValue(translationResult);
                translationRequestImpl.lastTask = translationResult.task;
                translationRequestImpl.dispatch();
            }
            return;
        }
        // Reached when source or target is null.
        ClickHandler3 retryHandler = new ClickHandler3(this, 18);
        TranslationBubbleHelper translationDeps = this.deps;
        String message = translationDeps.resources.getString(R.string.could_not_translate_page_error);
        Tab tab = translationDeps.tabs.activeTab;
        // With no active tab, no snackbar is shown and the failure goes unreported.
        if (tab != null) {
            ActionSnackbarItem snackbarItem = new ActionSnackbarItem(message, R.string.retry_button, retryHandler);
            translationDeps.snackbars.enqueueView(tab, snackbarItem, true);
        }
    }

    public TranslationController(LanguageRepository2 repository, TranslationBubbleHelper deps, Runnable refreshTask, Runnable callbacks) {
        this.repository = repository;
        this.deps = deps;
        this.refreshTask = refreshTask;
        this.callbacks = callbacks;
        // This observer is attached for the controller's lifetime, and this class never removes
        // it.
        this.statusHolder.observeForever(new MultiTaskListener(this, 14));
    }

    /** Runs an action on the controller (a picked language's job, DispatchCallback9 kind 23). */
    public final void runAction(Runnable action) {
        action.run();
    }
}
