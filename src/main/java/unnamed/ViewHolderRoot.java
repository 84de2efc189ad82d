/*
 * View binding whose root is always the stored group, cast according to the class id. Id 0 expects
 * a ThemeableRecyclerView and any other id a FrameLayout. The stored view is never returned as the
 * root.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.opera.android.theme.ThemeableRecyclerView;

public final class ViewHolderRoot implements ViewBinding {
  public final int classId;
  public final View view;
  public final ViewGroup group;

  public ViewHolderRoot(int classId, View view, ViewGroup group) {
    this.classId = classId;
    this.group = group;
    this.view = view;
  }

  @Override
  public final View getRoot() {
    // A group of the wrong type for its id throws ClassCastException here.
    switch (this.classId) {
      case 0:
        return (ThemeableRecyclerView) this.group;
      default:
        return (FrameLayout) this.group;
    }
  }
}
