/*
 * Supplies a list of frame entries and the view group that contains them; by default the list is
 * empty.
 */
package unnamed;

import android.view.ViewGroup;

import com.google.common.collect.ImmutableList;

import java.util.List;

public interface ItemsProvider {

    default List<FrameEntry> getItems() {
        com.google.common.collect.UnmodifiableListIterator ignored = ImmutableList.of().listIterator();
        return ImmutableList.of();
    }

    ViewGroup getContainer();
}
