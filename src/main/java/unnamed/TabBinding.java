package unnamed;

import com.opera.android.browser.Tab;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * What ties a {@link TabHandle} to its tab; disposing it calls off the pending move, stops
 * observing the tab and gives the token back.
 */
public final class TabBinding implements Disposable {
    public final CancelableTask task;
    public final Tab tab;
    public final TabObserver observer;
    private boolean disposed;

    public TabBinding(CancelableTask task, Tab tab, TabObserver observer) {
        this.task = task;
        this.tab = tab;
        this.observer = observer;
    }

    @Override
    public void dispose() {
        if (this.disposed) {
            return;
        }
        this.disposed = true;
        if (this.task != null) {
            this.task.cancel();
        }
        this.tab.removeObserver(this.observer);
        TokenHolder holder = (TokenHolder) TokenHolder.getInstance();
        holder.claimed = false;
        holder.inUse = false;
    }

    @Override
    public boolean isDisposed() {
        return this.disposed;
    }
}
