/*
 * Mutable holder that exposes one Cast MediaError through a public field.
 */
package unnamed;

import com.google.android.gms.cast.MediaError;

public final class CastMediaErrorHolder {
  public MediaError error;
}
