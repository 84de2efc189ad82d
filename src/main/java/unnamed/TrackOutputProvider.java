package unnamed;

/**
 * The outputs a chunk's samples are written to (ChunkSampleStream): one sample queue per track,
 * the primary track's first, with the track type of each. A media chunk keeps it to note where
 * each queue stood when the chunk started loading (SampledMediaChunk.sampleOffsets).
 */
public final class TrackOutputProvider {
    public final int[] trackTypes;
    public final SampleQueue[] sampleQueues;

    public TrackOutputProvider(int[] trackTypes, SampleQueue[] sampleQueues) {
        this.trackTypes = trackTypes;
        this.sampleQueues = sampleQueues;
    }
}
