package unnamed;

/**
 * A named marker value an atomic decision is settled with (DeferredConsensus's proposal): it is
 * compared by identity and prints as its name in angle brackets.
 */
public final class ConsensusSymbol {
    public final String symbol;

    public ConsensusSymbol(String symbol) {
        this.symbol = symbol;
    }

    /** The value itself, or null when it is this marker. */
    @SuppressWarnings("unchecked")
    public final <T> T unbox(Object value) {
        return value == this ? null : (T) value;
    }

    @Override
    public final String toString() {
        return "<" + symbol + ">";
    }
}
