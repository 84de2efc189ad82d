package unnamed;

import androidx.lifecycle.LiveData;

/** The speed dial settings as they stand, followed only between start and stop. */
public interface SpeedDialStateSource {
    LiveData<SpeedDialState> getState();

    void startObserving();

    void stopObserving();
}
