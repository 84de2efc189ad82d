/*
 * Shifts media timestamps so that the first one seen lands on a chosen start time, and unwraps
 * 33-bit 90 kHz counters. reset sets the start. If the start is Long.MAX_VALUE, the offset is
 * fixed at 0; otherwise it stays unset until the first ptsToUs call derives it. usToPts unwraps
 * its argument against the last value seen, then hands the result to ptsToUs.
 */
package unnamed;

import com.google.android.exoplayer2.C;

public final class TimestampAdjuster {
    public long lastTimestamp;
    public long timestampOffset;
    public long lastUnadjustedTimestamp;
    public final ThreadLocal<Long> pendingFirstTimestamp = new ThreadLocal<>();

    public TimestampAdjuster(long firstSampleTimestampUs) {
        reset(firstSampleTimestampUs);
    }

    public final synchronized long ptsToUs(long pts) {
        if (pts == C.TIME_UNSET) {
            return C.TIME_UNSET;
        }
        if (this.timestampOffset == C.TIME_UNSET) {
            long j = this.lastTimestamp;
            // When the start is the sentinel Long.MAX_VALUE - 1, the start is taken from the value
            // stored in pendingFirstTimestamp for the calling thread. If no value is stored,
            // NullPointerException is thrown.
            if (j == 9223372036854775806L) {
                Long l = this.pendingFirstTimestamp.get();
                l.getClass();
                j = l.longValue();
            }
            // With a start of 0 and a first input of 5000, the offset becomes -5000. That input
            // then maps to 0, and a later input of 6000 maps to 1000.
            this.timestampOffset = j - pts;
            notifyAll();
        }
        this.lastUnadjustedTimestamp = pts;
        return pts + this.timestampOffset;
    }

    public final synchronized long usToPts(long timeUs) {
        if (timeUs == C.TIME_UNSET) {
            return C.TIME_UNSET;
        }
        long lastUnadjusted = this.lastUnadjustedTimestamp;
        if (lastUnadjusted != C.TIME_UNSET) {
            // Picks the 33-bit wraparound closest to the last timestamp.
            long lastPts = (lastUnadjusted * 90000) / 1000000;
            // For example, a last value equal to 8589933592 ticks gives a wrap count of 1. An
            // input of 500 then yields the candidates 500 and 8589935092. The second is only 1500
            // ticks from the last value, so it is chosen.
            long closestWrapCount = (4294967296L + lastPts) / 8589934592L;
            long ptsWrapBelow = ((closestWrapCount - 1) * 8589934592L) + timeUs;
            long ptsWrapAbove = (closestWrapCount * 8589934592L) + timeUs;
            timeUs = Math.abs(ptsWrapBelow - lastPts) < Math.abs(ptsWrapAbove - lastPts) ? ptsWrapBelow : ptsWrapAbove;
        }
        return ptsToUs((timeUs * 1000000) / 90000);
    }

    public final synchronized long getLastTimestamp() {
        long j = this.lastTimestamp;
        if (j != Long.MAX_VALUE) {
            if (j != 9223372036854775806L) {
                return j;
            }
        }
        return C.TIME_UNSET;
    }

    public final synchronized void reset(long firstSampleTimestampUs) {
        this.lastTimestamp = firstSampleTimestampUs;
        this.timestampOffset = firstSampleTimestampUs == Long.MAX_VALUE ? 0L : C.TIME_UNSET;
        this.lastUnadjustedTimestamp = C.TIME_UNSET;
    }
}
