/*
 * Runs as a dispatched task that resumes a continuation with a stored outcome. takeState supplies
 * the outcome, getFailure separates failures, and unboxResult turns the rest into a value. run
 * installs the continuation's thread context, resumes with a cancellation, failure or value,
 * restores the context, and then calls the dispatcher. Any throwable from resuming or dispatching
 * goes to handleFatalException.
 */
package unnamed;

import kotlin.Unit;

import java.util.concurrent.CancellationException;

public abstract class ResumableTask<T> extends DelayedDispatchTask {

    /**
     * Only values 1 and 2 make run check the context's Job for cancellation before resuming.
     */
    public int resumeMode;

    public abstract Object takeState();

    public ResumableTask(int i) {
        this.resumeMode = i;
    }

    public void onCancelled(Object obj, CancellationException cancellationException) {
    }

    /**
     * A state that is an ExceptionState is a failure carrying its cause. Any other state, null
     * included, counts as a result and gives null.
     */
    public Throwable getFailure(Object state) {
        ExceptionState exState = null;
        boolean b = state instanceof ExceptionState;
        if (b)
            exState = (ExceptionState) state;
        if (exState != null)
            return exState.cause;
        return null;
    }

    /**
     * Turns a non-failure state into the value passed to resumeWith; here it is the state itself.
     */
    public <T> T unboxResult(Object state) {
        return (T) state;
    }

    public abstract Continuation<T> getResultContinuation();

    /**
     * With both arguments non-null, th2 is added to th as suppressed and th is reported. With one,
     * that one is reported; with neither, nothing happens. The throwable is wrapped in
     * FatalException and handed to the handler for the result continuation's context.
     */
    public final void handleFatalException(Throwable th, Throwable th2) {
        if (th != null || th2 != null) {
            boolean b = th == null || th2 == null;
            if (!b)
                ViewFinder.addSuppressed(th, th2);

            if (th == null)
                th = th2;

            String s = "Fatal exception in coroutines machinery for " + this + ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers";
            FatalException fatal = new FatalException(s, th);
            CoroutineContext context = getResultContinuation().getContext();
            ConsensusUtils.handleCoroutineException(context, fatal);
        }
    }

    @Override
    public final void run() {
        TaskDispatcher taskDispatcher = dispatcher;
        try {
            ContinuationHolder holder = ((ContinuationHolder) getResultContinuation());
            Continuation continuation = holder.continuation;
            Object state = holder.state;
            CoroutineContext ctx = continuation.getContext();

            Object old = ThreadContext.updateThreadContext(ctx, state);
            ThreadContextState tcs = null;
            // For UNDECIDED no ThreadContextState is made, so the finally block restores the
            // context unconditionally.
            if (old != ThreadContext.UNDECIDED)
                tcs = ThreadContextFactory.create(continuation, ctx, old);

            try {
                CoroutineContext ctx_ = continuation.getContext();
                Object state_ = takeState();

                Throwable failure = getFailure(state_);
                Job job = null;
                // Cancellation is only checked when there is no failure; a failed state resumes
                // with its own cause even if the job was cancelled.
                if (failure == null) {
                    int mode = resumeMode;
                    boolean b = (mode == 1 || mode == 2);
                    if (b)
                        job = ctx_.get(Job.Key.KEY);
                }

                // An inactive job overrides the result: onCancelled sees the state, then the
                // continuation resumes with the job's cancellation exception.
                if (job != null && !job.isActive()) {
                    CancellationException e1 = job.getCancellationException();
                    onCancelled(state_, e1);
                    continuation.resumeWith(new Outcome.Failure(e1));
                } else if (failure != null) {
                    continuation.resumeWith(new Outcome.Failure(failure));
                } else {
                    Object result = unboxResult(state_);
                    continuation.resumeWith(result);
                }
            }
            finally {
                if (tcs == null || tcs.needsRestore())
                    ThreadContext.restoreThreadContext(ctx, old);
            }
        }
        catch (Throwable e0) {

            // dispatch still runs after a failure; its own throwable is collected and reported
            // together with e0.
            Object failure;
            try {
                taskDispatcher.dispatch();
                failure = Unit.INSTANCE;
            } catch (Throwable e) {
                failure = new Outcome.Failure(e);
            }
            handleFatalException(e0, Outcome.exceptionOrNull(failure));
            return;
        }

        Object failure;
        try {
            taskDispatcher.dispatch();
            failure = Unit.INSTANCE;
        } catch (Throwable e) {
            failure = new Outcome.Failure(e);
        }
        handleFatalException(null, Outcome.exceptionOrNull(failure));
    }
}
