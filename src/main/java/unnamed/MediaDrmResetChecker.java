/*
 * Tells whether a throwable is Android's MediaDrmResetException.
 */
package unnamed;

import android.media.MediaDrmResetException;

public final class MediaDrmResetChecker
{
  public static boolean isMediaDrmReset(Throwable throwable)
  {
    return throwable instanceof MediaDrmResetException;
  }
}
