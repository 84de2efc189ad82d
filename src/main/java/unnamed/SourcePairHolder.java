package unnamed;

import com.google.common.collect.g;

/**
 * Keeps the two g.a values exactly as passed, in order.
 */
public final class SourcePairHolder implements PairHolderSource {
    public final g.a first;
    public final g.a second;

    public SourcePairHolder(g.a first, g.a second) {
        super();
        this.first = first;
        this.second = second;
    }
}
