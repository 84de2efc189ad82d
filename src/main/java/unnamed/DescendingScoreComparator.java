/*
 * Sorts objects by descending score from the given Ranking.Scorer.
 */
package unnamed;

import java.util.Comparator;

public final class DescendingScoreComparator implements Comparator {
    public final Ranking.Scorer keyExtractor;

    public DescendingScoreComparator(Ranking.Scorer keyExtractor) {
        this.keyExtractor = keyExtractor;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        Ranking.Scorer keyExtractor = this.keyExtractor;
        // With scores 5 and 3, compare returns 3 - 5 = -2, so the 5 sorts first.
        return keyExtractor.score(o2) - keyExtractor.score(o1);
    }
}
