package unnamed;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSpec;

/**
 * A media chunk.
 */
public abstract class BaseMediaChunk extends ChunkBase {
  /** The chunk index. */
  public final long chunkEndTimeUs;

  public BaseMediaChunk(DataSource dataSource, DataSpec dataSpec, Format trackFormat,
      int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs,
      long chunkEndTimeUs) {
    // Every media chunk passes the constant 1 as its type to the base chunk.
    super(dataSource, dataSpec, 1, trackFormat, trackSelectionReason,
        trackSelectionData, startTimeUs, endTimeUs);
    this.chunkEndTimeUs = chunkEndTimeUs;
  }

  /**
   * Returns the next chunk index.
   *
   * @return The next chunk index, or -1 if the chunk index is unknown.
   */
  public long getNextStart() {
    long nextStart;
    nextStart=-1;
    // -1 means unknown and is returned unchanged. Any other end gives the value one past it, so
    // 999 gives 1000.
    if (this.chunkEndTimeUs != -1) nextStart=1+this.chunkEndTimeUs;
    return nextStart;
  }

  public abstract boolean isLastChunk();

}
