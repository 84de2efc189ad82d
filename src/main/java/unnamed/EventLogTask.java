/*
 * An AnalyticsTask that carries a key, a value and an extras bundle for the service. execute
 * checks that the service's remoteConfig is set and then calls LoggingProperties.DisableLogging.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;
import android.support.annotation.LoggingProperties;
import com.google.android.gms.common.internal.Preconditions;

public final class EventLogTask extends AnalyticsTask {

  public final Analytics2 service;
  public final String key;
  public final String value;
  public final Bundle extras;
  public final boolean persist;
  public final boolean notify;
  public final Long timeoutMs;

  /**
   * Fixes timeoutMs to null and both persist and notify to true; only key, value and extras come
   * from the caller.
   */
  public EventLogTask(Analytics2 service, String key, String value, Bundle extras) {
    super(service, true);
    this.service = service;
    this.timeoutMs = null;
    this.key = key;
    this.value = value;
    this.extras = extras;
    this.persist = true;
    this.notify = true;
  }

  @Override
  public final void execute() throws RemoteException {
    Long timeoutMs = this.timeoutMs;
    if (timeoutMs == null) {
      long timestamp = this.timestamp;
    } else {
      timeoutMs.longValue();
    }
    // Preconditions.checkNotNull throws NullPointerException when remoteConfig is unset, so
    // nothing after it runs.
    Preconditions.checkNotNull(service.remoteConfig);
    String key = this.key;
    String value = this.value;
    Bundle extras = this.extras;
    boolean persist = this.persist;
    boolean notify = this.notify;
    LoggingProperties.DisableLogging();
  }
}
