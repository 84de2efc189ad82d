package unnamed;

/**
 * A filter that holds back what arrives while the flow is paused: pending is what it holds. Its
 * Listener, kept in a ListenerHolder, reaches the filter through this$0 (ClearReferenceTask drops
 * what the filter holds).
 */
public final class FlowControlFilter {
    public Object pending;

    public final class Listener {
        public final FlowControlFilter this$0 = FlowControlFilter.this;
    }
}
