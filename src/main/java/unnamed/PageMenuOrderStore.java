package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.opera.android.utilities.MainThread;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/** Persist the page menu order and hidden buttons in the SharedPreferences. */
public final class PageMenuOrderStore {
  public final SharedPreferencesSupplier prefs;

  public PageMenuOrderStore(Context context) {
    prefs = PrefsUtil.create(context, MainThread.removeCallbacks, "page_menu_order");
  }

  /**
   * Save the page menu order and hidden buttons.
   *
   * @param items Ordered list of menu items.
   * @param hiddenItems List of hidden menu items.
   */
  public final void saveOrder(List<ReloadReason> items, List<ReloadReason> hiddenItems) {
    // hiddenItems reach storage only through ItemSerializer, which maps each item before joining.
    ItemSerializer filter = new ItemSerializer(hiddenItems, 0);
    // A null items list throws here, before anything is written.
    Objects.requireNonNull(items);
    // Items are joined with ";" and stored under "order"; list order is the saved order.
    String strItems = TextUtils.join(";", new MappedIterable(items, filter));
    ViewInflater.putString(prefs.get(), "order", strItems);
  }

  public static final class OrderSnapshot {

    /** Ordered list of menu items. */
    public final List<ReloadReason> items;
    /** Set of hidden menu items. */
    public final Set<ReloadReason> hiddenItems;

    public OrderSnapshot(ArrayList<ReloadReason> items,
         HashSet<ReloadReason> hiddenItems) {
      // These are read-only views, not copies, so later changes to the passed collections still
      // show through.
      this.items = Collections.unmodifiableList(items);
      this.hiddenItems = Collections.unmodifiableSet(hiddenItems);
    }
  }
}
