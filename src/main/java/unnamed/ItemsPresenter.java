package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Presents a loaded list of items (CallbackDispatcher2 kind 14 hands it each load); its listener,
 * when set, hears of every new list.
 */
public final class ItemsPresenter {
    /** Hears of each newly loaded list. */
    public interface Listener {
        void onItemsChanged(List items);
    }

    public List items = Collections.emptyList();
    public Listener listener;

    public static void onItemsLoaded(ItemsPresenter presenter, List items) {
        presenter.items = items != null ? items : Collections.emptyList();
        if (presenter.listener != null) {
            presenter.listener.onItemsChanged(presenter.items);
        }
    }
}
