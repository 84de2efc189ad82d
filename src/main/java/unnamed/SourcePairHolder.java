package unnamed;

import com.google.common.collect.ImmutableList;

/**
 * Keeps the two ImmutableList.Builder values exactly as passed, in order.
 */
public final class SourcePairHolder implements PairHolderSource {
    public final ImmutableList.Builder first;
    public final ImmutableList.Builder second;

    public SourcePairHolder(ImmutableList.Builder first, ImmutableList.Builder second) {
        super();
        this.first = first;
        this.second = second;
    }
}
