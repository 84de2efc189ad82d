package unnamed;

/** Ranks items by an int score (DescendingScoreComparator puts higher scores first). */
public final class Ranking {
    /** Gives an item its score. */
    public interface Scorer {
        int score(Object item);
    }
}
