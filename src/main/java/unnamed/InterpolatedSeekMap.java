package unnamed;

import android.util.Pair;

import com.google.android.exoplayer2.C;

/**
 * Interpolated {@link Seeker} that has the given position-&gt;time map as its reference
 * points, using interpolation for all other seeks.
 *
 */
public final class InterpolatedSeekMap implements Seeker {

    public final long[] positions;
    public final long[] times;
    public final long durationUs;

    /**
     * Constructs the instance.
     *
     * @param positions The byte positions of the reference points
     * @param times The times of the reference points
     * @param durationUs The duration of the stream, or C.TIME_UNSET if unset
     */
    public InterpolatedSeekMap(long[] positions, long[] times, long durationUs) {
        this.positions = positions;
        this.times = times;
        // The unset value falls back to the last reference time, so times must not be empty.
        this.durationUs = durationUs == C.TIME_UNSET
                ? MediaUtil.toUs(times[times.length - 1])
                : durationUs;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getTimeUs(long position) {
        return MediaUtil.toUs(interpolate(position, positions, times).second);
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        // Clamped to [0, durationUs] before being mapped back to a position.
        timeUs = MediaUtil.clamp(timeUs, 0, durationUs);
        Pair<Long, Long> served =
                interpolate(MediaUtil.fromUs(timeUs), times, positions);
        TimeAndPosition point =
                new TimeAndPosition(MediaUtil.toUs(served.first), served.second);
        // Interpolation gives one exact point, so it serves as both sides.
        return new SeekMap.SeekPoints(point, point);
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public long getDataEndPosition() {
        return -1L;
    }

    public static Pair<Long, Long> interpolate(
            long x, long[] xReferences, long[] yReferences) {
        // xReferences must be sorted ascending, with yReferences aligned index for index.
        int index = MediaUtil.binarySearchFloor(xReferences, x, true);
        long xLeft = xReferences[index];
        long yLeft = yReferences[index];
        int nextIndex = index + 1;
        // Past the last reference the last point is returned as is; there is no extrapolation.
        if (nextIndex == xReferences.length) {
            return Pair.create(xLeft, yLeft);
        } else {
            long xRight = xReferences[nextIndex];
            long yRight = yReferences[nextIndex];
            // Equal neighbours give proportion 0, avoiding division by zero. Example: refs x 0 and
            // 100, y 0 and 1000, with x = 25, give 250; the cast truncates toward zero.
            double proportion =
                    xRight == xLeft ? 0 : ((double) x - xLeft) / (xRight - xLeft);
            return Pair.create(x, (long) (proportion * (yRight - yLeft)) + yLeft);
        }
    }
}
