/*
 * Declares callbacks for a connection becoming ready, being suspended with a cause code, or
 * failing with a ConnectionResult.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionCallbacks {
  public abstract void onConnected(Bundle connectionHint);
  public abstract void onConnectionSuspended(int cause);

  public abstract void onConnectionFailed(ConnectionResult result);

}
