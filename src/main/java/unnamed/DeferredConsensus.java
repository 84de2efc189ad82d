package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Decides a single consensus value once: the first proposal stored over the undecided marker wins,
 * and every caller is handed that same value.
 */
public abstract class DeferredConsensus<T> extends AbstractResult {
    public static final AtomicReferenceFieldUpdater CONSENSUS_UPDATER = AtomicReferenceFieldUpdater.newUpdater(DeferredConsensus.class, Object.class, "_consensus");
    private volatile Object _consensus = ConsensusUtils.UNDECIDED;

    @Override
    public final Object decide(Object decision) {
        // Fast path: once a value is decided, no proposal is created.
        Object consensus = _consensus;
        if (consensus == ConsensusUtils.UNDECIDED) {
            // The proposal is built before the race, so it may be discarded if another thread
            // wins.
            ConsensusSymbol proposal = createProposal(decision);
            consensus = _consensus;
            if (consensus == ConsensusUtils.UNDECIDED) {
                // The swap only succeeds from UNDECIDED, so the value is set at most once.
                if (CONSENSUS_UPDATER.compareAndSet(this, ConsensusUtils.UNDECIDED, proposal)) {
                    consensus = proposal;
                } else {
                    // This caller lost the race and adopts the winner's value.
                    consensus = _consensus;
                }
            }
        }
        // Every caller reaches onDecided with the same consensus, whether it won or not.
        onDecided((T) decision, consensus);
        return consensus;
    }

    /** Creates the value proposed as the consensus. */
    public abstract ConsensusSymbol createProposal(Object decision);

    /** Invoked with the decided consensus. */
    public abstract void onDecided(T decision, Object consensus);
}
