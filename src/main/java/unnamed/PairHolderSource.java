package unnamed;

/** Holds a pair of list builders (SourcePairHolder: the live score events and their labels). */
public interface PairHolderSource {
}
