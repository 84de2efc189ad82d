/*
 * Picks b when non-null and otherwise a, so two nulls give null.
 */
package unnamed;

public final class LongCoalescer extends MessageBase {
    @Override
    public final Long coalesceLong(Long a, Long b) {
        return b != null ? b : a;
    }
}
