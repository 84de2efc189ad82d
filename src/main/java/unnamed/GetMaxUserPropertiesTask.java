/*
 * Asks the service's measurement proxy for the maximum user properties under propertyName, with
 * the result going to the callback. onFailure gives the callback null, so it still gets an answer.
 */
package unnamed;

import android.os.RemoteException;
import com.google.android.gms.common.internal.Preconditions;

public final class GetMaxUserPropertiesTask extends AnalyticsTask {
  public final Analytics2 service;
  public final String propertyName;
  public final BundleCallback callback;

  public GetMaxUserPropertiesTask(Analytics2 service, String propertyName, BundleCallback callback) {
    super(service, true);
    this.service = service;
    this.propertyName = propertyName;
    this.callback = callback;
  }

  @Override
  public final void execute() throws RemoteException {
    IMeasurementProxy remoteConfig = service.remoteConfig;
    // Throws NullPointerException before the request if remoteConfig is unset.
    Preconditions.checkNotNull(remoteConfig);
    remoteConfig.getMaxUserProperties(propertyName, callback);
  }

  @Override
  public final void onFailure() {
    callback.onResult(null);
  }
}
