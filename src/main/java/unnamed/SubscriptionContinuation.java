/*
 * Holds the state of one suspended call to SubscribedFlowCollector.onSubscription. receiver,
 * collector and label keep its progress across suspensions, and resuming re-enters onSubscription
 * with this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.SubscribedFlowCollector;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlin.coroutines.Continuation;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "kotlinx.coroutines.flow.SubscribedFlowCollector", f = "Share.kt", l = {419, 423}, m = "onSubscription")
public final class SubscriptionContinuation extends ContinuationImpl {
    public SubscribedFlowCollector receiver;
    public SafeCollector collector;
    public Object result;
    public int label;
    public final SubscribedFlowCollector<Object> owner;

    public SubscriptionContinuation(SubscribedFlowCollector<Object> owner, Continuation<Object> continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before re-entry, while the low bits keep the resume point.
        this.label |= Integer.MIN_VALUE;
        return this.owner.onSubscription(this);
    }
}
