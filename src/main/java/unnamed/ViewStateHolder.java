/*
 * Exposes a state as LiveData alongside start and stop calls on the holder.
 */
package unnamed;

import androidx.lifecycle.LiveData;

public interface ViewStateHolder<State> {
    LiveData<State> getState();

    void start();

    void stop();
}
