package unnamed;
import com.google.android.exoplayer2.util.Assertions;

public abstract class SampledMediaChunk extends BaseMediaChunk {
    public final long firstTimeUs;
    public final long lastTimeUs;
    public int[] sampleOffsets;
    public TrackOutputProvider sampleInfo;

    /**
     * j3 and j4 are kept here as the first and last times; super receives j5 instead.
     */
    public SampledMediaChunk(DataSource dataSource, com.google.android.exoplayer2.upstream.DataSpec dataSpec, com.google.android.exoplayer2.Format format, int i, Object obj, long j, long j2, long j3, long j4, long j5) {
        super(dataSource, dataSpec, format, i, obj, j, j2, j5);
        this.firstTimeUs = j3;
        this.lastTimeUs = j4;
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
