package unnamed;

import android.os.SystemClock;

public final class BufferStatsUtils
{
  /**
   * Counts how many tracks are excluded as of now, then passes the total and that count.
   */
  public static LoadErrorPolicy.FallbackInfo computeBufferStats(SelectedTracks paramTracks)
  {
    long l = SystemClock.elapsedRealtime();
    int i = paramTracks.length();
    int j = 0;
    for (int k = 0; k < i; k++) {
      if (paramTracks.isExcluded(k, l)) {
        j++;
      }
    }
    return new LoadErrorPolicy.FallbackInfo(1, 0, i, j);
  }
}
