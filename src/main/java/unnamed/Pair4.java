package unnamed;

import android.util.Pair;

/**
 * Two values held together: android's Pair under the name its callers use (a class of its own,
 * so that keys and results can extend it).
 */
public class Pair4<A, B> extends Pair<A, B> {
    public Pair4(A first, B second) {
        super(first, second);
    }
}
