package unnamed;

import java.util.Arrays;
import java.util.List;

/** The ad content ratings from the mildest to the most mature: OrderComparator ranks a rating by its place here. */
public final class KeyOrder {
    public static final List<String> order = Arrays.asList("G", "PG", "T", "MA");
}
