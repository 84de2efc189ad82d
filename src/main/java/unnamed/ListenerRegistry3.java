/*
 * A ViewModel base owning a handlers map and an insertion-ordered observer set; subclasses
 * override the empty reset hook.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.LinkedHashSet;

public abstract class ListenerRegistry3 extends ViewModel {
    public final HashMap handlers = new HashMap<>();
    public final LinkedHashSet observers = new LinkedHashSet<>();

    public void reset() {
    }

    /** The view model is cleared: reset. */
    @Override
    protected void onCleared() {
        reset();
    }
}
