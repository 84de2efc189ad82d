/*
 * Computes first, last, next and previous window indices from a boolean flag and a repeat mode.
 * When the flag is set, the order comes from the wrapped timeline; when it is clear, indices
 * simply count up or down. The first and last index are -1 on an empty timeline, and in counting
 * order the last index comes from treating this object as a CompositeTimeline and using its
 * children count.
 */
package unnamed;

public abstract class ForwardingTimeline extends BaseTimeline
{
    public final WrappedTimeline timeline;

    public ForwardingTimeline(WrappedTimeline timeline)
    {
        this.timeline = timeline;
    }

    @Override
    public final int getFirstIndex(boolean repeatEnabled)
    {
        return this.isEmpty() ? -1 : (repeatEnabled ? this.timeline.getFirstIndex() : 0);
    }

    @Override
    public final int getLastIndex(boolean isShuffled)
    {
        return this.isEmpty() ? -1 : (isShuffled ? this.timeline.getLastIndex() : ((CompositeTimeline) this).children.length - 1);
    }

    @Override
    public final int getNextIndex(int i, int repeatModeDefault, boolean isShuffleModeEnabled)
    {
        // Mode 0 returns -1 after the last index, mode 1 stays on i, mode 2 wraps to the first
        // index, and any other mode throws. Example: three children, flag clear, mode 2, i=2
        // equals the last index 2, so the result is 0.
        switch (repeatModeDefault) {
            case 0:
                return i == this.getLastIndex(isShuffleModeEnabled) ? -1 : (isShuffleModeEnabled ? this.timeline.getNextIndex(i) : i + 1);
            case 1:
                return i;
            case 2:
                return i == this.getLastIndex(isShuffleModeEnabled) ? this.getFirstIndex(isShuffleModeEnabled) : (isShuffleModeEnabled ? this.timeline.getNextIndex(i) : i + 1);
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public final int getPreviousIndex(int i, int repeatModeDefault, boolean isShuffleModeEnabled)
    {
        // Mirrors getNextIndex with first and last swapped and counting down.
        switch (repeatModeDefault) {
            case 0:
                return i == this.getFirstIndex(isShuffleModeEnabled) ? -1 : (isShuffleModeEnabled ? this.timeline.getPreviousIndex(i) : i - 1);
            case 1:
                return i;
            case 2:
                return i == this.getFirstIndex(isShuffleModeEnabled) ? this.getLastIndex(isShuffleModeEnabled) : (isShuffleModeEnabled ? this.timeline.getPreviousIndex(i) : i - 1);
            default:
                throw new IllegalStateException();
        }
    }
}
