/*
 * Forwards each snackbar request to the snackbar queue of the flow fragment's activity UI
 * controller, rather than showing it directly.
 */
package unnamed;

import com.opera.android.flow.MyFlowFragment;
import com.opera.android.ui.SnackbarRequest;

public final class FlowUiListener implements UiEventListener {
  public final MyFlowFragment flow;

  public FlowUiListener(MyFlowFragment flow) {
    this.flow = flow;
  }

  @Override
  public final void onSnackbar(SnackbarRequest snackbarRequest) {
    this.flow.activity.uiController.snackbarQueue.enqueue(snackbarRequest);
  }
}
