/*
 * When executed, hands the stored connection progress callback a ConnectionResult with status code
 * 16 and a null resolution, through onReportServiceBinding. The SignInClient goes only to the
 * superclass constructor.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionFailureTask extends SignInCallbackBase {
  public final com.google.android.gms.common.internal.BaseGmsClient.ConnectionProgressReportCallbacks callback;

  public ConnectionFailureTask(SignInClient client, com.google.android.gms.common.internal.BaseGmsClient.ConnectionProgressReportCallbacks callback) {
    super(client);
    this.callback = callback;
  }

  @Override
  public final void execute() {
    callback.onReportServiceBinding(new ConnectionResult(16, null));
  }
}
