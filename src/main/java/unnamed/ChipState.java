/*
 * A coroutine context element looked up by the shared KEY instance, carrying a mutable selected
 * flag.
 */
package unnamed;

public final class ChipState extends AbstractContextElement {
    public static final ChipState.Key KEY = new ChipState.Key();

    public boolean selected;

    public ChipState() {
        super(KEY);
    }

    public static final class Key implements CoroutineContext.Key<ChipState> {
    }
}
