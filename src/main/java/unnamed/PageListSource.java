package unnamed;

import java.util.List;

import org.chromium.base.ObserverList;

/**
 * The pages the omnibox offers beside its input. Observers hear of each change of the list.
 */
public abstract class PageListSource {
    public final ObserverList<Observer> observers = new ObserverList<>();

    public interface Observer {
        void onPageListChanged(boolean articleSupport);
    }

    /** The current pages, never null. */
    public abstract List<PageEntry> getPages();

}
