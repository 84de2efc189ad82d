/*
 * Child handle tying a completion handler to its parent job: a child's cancellation is forwarded
 * to the job's childCancelled, and completion calls job.handle with getJob().
 */
package unnamed;
import kotlin.Unit;

public final class ChildCancelHandler extends AbstractChildComponent implements ChildLink {
    public final Subscriber job;

    public ChildCancelHandler(JobStateMachine parent) {
        job = parent;
    }

    @Override public final boolean cancelChild(Throwable cause) {
        return getJob().childCancelled(cause);
    }

    @Override public final CoroutineJob getParent() {
        return getJob();
    }

    @Override public final Object invoke(Object obj) {
        onCompletion((Throwable) obj);
        return Unit.INSTANCE;
    }

    @Override public final void onCompletion(Throwable th) {
        job.handle(getJob());
    }
}
