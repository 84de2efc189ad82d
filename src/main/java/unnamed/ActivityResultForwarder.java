/*
 * Forwards each activity result to host.handleResult together with the callback fixed at
 * construction.
 */
package unnamed;

import android.content.Intent;

public final class ActivityResultForwarder implements ActivityResults.Listener {
  public final ActivityResultHandler host;
  public final ResultCallback4 callback;

  public ActivityResultForwarder(ActivityResultHandler host, ResultCallbacks.Adapter callback) {
    this.host = host;
    this.callback = callback;
  }

  @Override
  public final void onActivityResult(Intent intent, int resultCode) {
    // The arguments are reordered: the listener receives the intent first, while handleResult
    // takes resultCode first.
    host.handleResult(resultCode, intent, callback);
  }
}
