/*
 * Adapts a ViewRequestQueue to UiEventDispatcher: each onSnackbar call reads BrowserActivity's
 * marker and then enqueues the request, unchanged, on the queue given at construction.
 */
package unnamed;

import com.opera.android.BrowserActivity;
import com.opera.android.ui.SnackbarRequest;
import com.opera.android.ui.ViewRequestQueue;

public final class ActionListenerAdapter implements UiEventDispatcher {
  public final ViewRequestQueue delegate;

  public ActionListenerAdapter(ViewRequestQueue delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void onSnackbar(SnackbarRequest event) {
    // Makes sure BrowserActivity is initialized.
    int i = BrowserActivity.INIT_MARKER;
    delegate.enqueue(event);
  }
}
