/*
 * Declares a store of filter items that can list all or only the selected items, remove items and
 * listeners, and be destroyed.
 */
package unnamed;

import java.util.List;

public interface ContentManager {

    public interface Action {
        void perform();
    }

    void attach(PasswordDeleteCallback passwordDeleteCallback);

    void removeItem(FilterItem item);

    void removeListener(Action listener);

    List<FilterItem> getItems();

    void destroy();

    List<FilterItem> getSelectedItems();
}
