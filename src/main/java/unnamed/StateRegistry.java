package unnamed;

import android.os.Bundle;

/** The saved state of a screen, gathered from its providers. */
public final class StateRegistry {
    private StateRegistry() {
    }

    /** Gives its part of the state to save. */
    public interface StateProvider {
        Bundle saveState();
    }
}
