/*
 * On every layout change of the watched view, posts a MainMenuMultiActionRunnable built from the
 * stored PremiumPromoBinder and the argument 3. The work then runs later from the view's queue,
 * not inside the layout callback.
 */
package unnamed;

import android.view.View;

import com.opera.android.mainmenu.MainMenuMultiActionRunnable;
import com.opera.android.mainmenu.PremiumPromoBinder;

public final class MainMenuLayoutListener implements View.OnLayoutChangeListener {
  public final PremiumPromoBinder binder;

  public MainMenuLayoutListener(PremiumPromoBinder binder) {
    this.binder = binder;
  }

  @Override
  public final void onLayoutChange(View view, int left, int top, int right, int bottom,
      int oldLeft, int oldTop, int oldRight, int oldBottom) {
    final PremiumPromoBinder binder = this.binder;
    view.post(
        new MainMenuMultiActionRunnable(binder, 3));
  }
}
