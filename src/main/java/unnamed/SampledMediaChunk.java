package unnamed;
import com.google.android.exoplayer2.util.Assertions;

public abstract class SampledMediaChunk extends BaseMediaChunk {
    public final long firstTimeUs;
    public final long lastTimeUs;
    public int[] sampleOffsets;
    public TrackOutputProvider sampleInfo;

    /**
     * firstTimeUs and lastTimeUs are kept here as the first and last times; super receives chunkEndTimeUs instead.
     */
    public SampledMediaChunk(DataSource dataSource, com.google.android.exoplayer2.upstream.DataSpec dataSpec, com.google.android.exoplayer2.Format format, int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs, long firstTimeUs, long lastTimeUs, long chunkEndTimeUs) {
        super(dataSource, dataSpec, format, trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs, chunkEndTimeUs);
        this.firstTimeUs = firstTimeUs;
        this.lastTimeUs = lastTimeUs;
    }

    /**
     * sampleOffsets must be set first, and i must be within its length.
     */
    public final int getOffset(int i) {
        Assertions.checkNotNull(sampleOffsets);
        return sampleOffsets[i];
    }

    /** The first sample index of track i (slot 0 the primary track): the same layout as sampleOffsets. */
    public final int getFirstSampleIndex(int i) {
        return getOffset(i);
    }

    /** Whether the chunk has loaded all of its data. */
    public abstract boolean isLoadCompleted();
}
