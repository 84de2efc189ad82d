/*
 * Inflates a menu resource through the support inflater, then tints only the items just added,
 * using the color from the menu host's theme.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.view.Menu;
import android.view.MenuItem;

/** Menu inflater that tints the items it inflates. */
public final class TintedMenuInflater extends androidx.appcompat.view.SupportMenuInflater {
  public final TabMenuSource menuHost;

  public TintedMenuInflater(TabMenuSource options, Context context) {
    super(context);
    this.menuHost = options;
  }

  @Override
  public final void inflate(int menuRes, Menu menu) {
    // Counting items before and after inflation limits tinting to the new items. For example, 2
    // before and 5 after tints indices 2 to 4.
    int before = menu.size();
    super.inflate(menuRes, menu);

    ColorStateList colorStateList = null;
    Context context = menuHost.context;

    int after = menu.size();

    TypedArray a = context.obtainStyledAttributes(null, MenuPopupHelper.TINT_ATTRS);
    try {
      colorStateList = a.getColorStateList(0);
    } finally {
      a.recycle();
    }

    if (colorStateList != null) {
      for (int i = before; i < after; i++) {
        MenuItem item = menu.getItem(i);
        // Only MenuItemImpl items are tinted, and the whole loop is skipped when the theme gives
        // no color.
        if (item instanceof androidx.appcompat.view.menu.MenuItemImpl) {
          MenuPopupHelper.tintMenuItem(((androidx.appcompat.view.menu.MenuItemImpl) item), colorStateList);
        }
      }
    }
  }
}
