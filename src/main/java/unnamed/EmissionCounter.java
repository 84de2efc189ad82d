/*
 * Checks one element of an emitting coroutine's context against the collector's context while
 * carrying a running count, so that emissions from a different context or coroutine are caught.
 */
package unnamed;

public final class EmissionCounter extends LambdaBase implements kotlin.jvm.functions.Function2 {

    public final CheckedFlowCollector<?> flow;

    public EmissionCounter(CheckedFlowCollector<?> flow) {
        super(2);
        this.flow = flow;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int count = ((Number) obj).intValue();
        CoroutineContextSet.Entry next = (CoroutineContextSet.Entry) obj2;
        CoroutineContextSet.EntryKey key = next.getKey();
        CoroutineContextSet.Entry expectedChild = flow.collectContext.get(key);
        int keyId = CoroutineJob.KEY_ID;
        int i;
        // For any non-job key, the element must be the very instance the collector holds; for
        // example, a different dispatcher yields Integer.MIN_VALUE instead of count + 1.
        if (key != CoroutineJob.Key.INSTANCE) {
            i = next != expectedChild ? Integer.MIN_VALUE : count + 1;
        } else {
            CoroutineJob expectedJob = (CoroutineJob) expectedChild;
            CoroutineJob current = (CoroutineJob) next;
            // walk up the parents until the collecting job is reached
            while (true) {
                if (current == null) {
                    break;
                }
                if (current == expectedJob) {
                    break;
                }
                // Only parent links through ReactiveObserver are followed; any other job type ends
                // the walk.
                if (!(current instanceof ReactiveObserver)) break;
                ChildLink childHandle = ((ReactiveObserver) current).getParentHandle();
                current = childHandle != null ? childHandle.getParent() : null;
            }
            // Example: an emitter job C whose parent handle leads to the collector's job J ends at
            // J and passes, while reaching null or some other job throws.
            if (current != expectedJob) {
                throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + ((Object) current) + ", expected child of " + ((Object) expectedJob) + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
            }
            // A null collector job leaves the count unchanged.
            i = expectedJob != null ? count + 1 : count;
        }
        return i;
    }
}
