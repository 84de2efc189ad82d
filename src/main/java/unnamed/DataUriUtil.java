package unnamed;

import android.net.Uri;

/** Provides static utility methods for URIs with the <tt>data</tt> scheme. */
public final class DataUriUtil {

  /** Returns whether the given {@link Uri} is opaque and has a <tt>data</tt> scheme. */
  public static boolean isDataUri(Uri uri) {
    return uri.isOpaque() && "data".equalsIgnoreCase(uri.getScheme());
  }
}
