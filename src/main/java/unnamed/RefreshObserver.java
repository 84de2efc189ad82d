package unnamed;

import androidx.lifecycle.Observer;

/** Runs its refresh each time the source it observes changes (the main menu's settings rows). */
public final class RefreshObserver implements Observer<Object> {
    public final Runnable refresh;

    public RefreshObserver(Runnable refresh) {
        this.refresh = refresh;
    }

    @Override
    public final void onChanged(Object value) {
        refresh.run();
    }
}
