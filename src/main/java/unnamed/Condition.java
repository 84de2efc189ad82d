package unnamed;

/** A condition checked when a node is about to be added (ConditionalPrepareOp adds only while it holds). */
public interface Condition {
    boolean isSatisfied();
}
