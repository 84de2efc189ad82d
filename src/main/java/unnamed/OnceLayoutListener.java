/*
 * Global layout listener that calls its callback on the first layout pass and then removes itself
 * from the view's tree observer, so later layouts do not call it again.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class OnceLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final ViewUtils.Callback2 listener;
  public final View view;

  public OnceLayoutListener(View view, ViewUtils.Callback2 callback) {
    this.listener = callback;
    this.view = view;
  }

  @Override
  public final void onGlobalLayout() {
    this.listener.onReady();
    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
  }
}
