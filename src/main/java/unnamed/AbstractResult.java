package unnamed;

/** Something decided once from a proposed decision (DeferredConsensus). */
public abstract class AbstractResult {
    public abstract Object decide(Object decision);
}
