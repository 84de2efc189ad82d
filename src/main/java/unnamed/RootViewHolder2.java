package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class RootViewHolder2 implements ViewBinding {
  public final int kind;
  public final View root;
  public final View view1;
  public final Object view2;
  public final View view3;
  /** The same views under the shake-win entry point's names (kind 1: counter, icon, timer). */
  public final View counter;
  public final Object icon;
  public final View timer;
  /** The same views under the feedback dialog's names (kind 2: options row, input, input layout). */
  public final Object secondView;
  public final View thirdView;

  public RootViewHolder2(View root, View view1, View view2, View view3, int kind) {
    this.kind = kind;
    this.root = root;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.counter = view1;
    this.icon = view2;
    this.timer = view3;
    this.secondView = view2;
    this.thirdView = view3;
  }

  @Override
  public final View getRoot() {
    // Kind only decides the cast; a root of the wrong layout type for its kind throws
    // ClassCastException.
    switch (kind) {
      case 0:
      {
        return (FrameLayout) root;
      }
      case 1:
      {
        return root;
      }
      default:
      {
        return (LinearLayout) root;
      }
    }
  }
}
