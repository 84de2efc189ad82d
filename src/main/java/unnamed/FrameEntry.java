/*
 * Pairs a view with a tag and an index. The no-argument constructor throws NullPointerException,
 * so only the three-argument one builds entries.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

public final class FrameEntry {

   public final View view;
   public final int index;
   public final String tag;

   public FrameEntry() {
      throw null;
   }

   public FrameEntry(FrameLayout view, String tag, int index) {
      this.view = view;
      this.index = index;
      this.tag = tag;
   }
}
