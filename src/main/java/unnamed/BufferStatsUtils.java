package unnamed;

import android.os.SystemClock;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

public final class BufferStatsUtils
{
  /**
   * Counts how many tracks are excluded as of now, then passes the total and that count.
   */
  public static LoadErrorHandlingPolicy.FallbackOptions computeBufferStats(com.google.android.exoplayer2.trackselection.ExoTrackSelection paramTracks)
  {
    long l = SystemClock.elapsedRealtime();
    int i = paramTracks.length();
    int j = 0;
    for (int k = 0; k < i; k++) {
      if (paramTracks.isTrackExcluded(k, l)) {
        j++;
      }
    }
    return new LoadErrorHandlingPolicy.FallbackOptions(1, 0, i, j);
  }
}
