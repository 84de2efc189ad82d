package unnamed;

import android.view.ViewGroup;

import com.google.common.collect.g;

import java.util.List;

public interface ItemsProvider {

    /**
     * By default supplies an empty item list.
     */
    default List<FrameEntry> getItems() {
        g.b ignored = g.c;
        return ArrayImmutableList.EMPTY;
    }

    ViewGroup getContainer();
}
