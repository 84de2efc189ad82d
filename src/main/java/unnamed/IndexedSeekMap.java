/*
 * Converts between media time and byte position using two parallel arrays, timesUs and positions,
 * whose entries at the same index belong together. getTimeUs searches positions and reads the time
 * at the found index, while getSeekPoints searches timesUs and builds its points from both arrays.
 * The map always reports itself as seekable.
 */
package unnamed;

public final class IndexedSeekMap implements Seeker {
    public final long[] positions;
    public final long startUs;
    public final long[] timesUs;
    public final long durationUs;

    public IndexedSeekMap(long[] timesUs, long[] positions, long startUs, long durationUs) {
        this.timesUs = timesUs;
        this.positions = positions;
        this.startUs = startUs;
        this.durationUs = durationUs;
    }

    @Override
    public final long getTimeUs(long position) {
        int index = MediaUtil.binarySearchFloor(this.positions, position, true);
        return this.timesUs[index];
    }

    @Override
    public final SeekMap.SeekPoints getSeekPoints(long timeUs) {
        long[] times = this.timesUs;
        long[] offsets = this.positions;
        int index = MediaUtil.binarySearchFloor(times, timeUs, true);
        TimeAndPosition timeAndPosition = new TimeAndPosition(times[index], offsets[index]);
        if (times[index] >= timeUs || index == times.length - 1) {
            return new SeekMap.SeekPoints(timeAndPosition, timeAndPosition);
        }
        int next = index + 1;
        return new SeekMap.SeekPoints(timeAndPosition, new TimeAndPosition(times[next], offsets[next]));
    }

    @Override
    public final long getDataEndPosition() {
        return this.durationUs;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getDurationUs() {
        return this.startUs;
    }
}
