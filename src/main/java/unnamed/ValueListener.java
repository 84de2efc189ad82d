package unnamed;

import androidx.lifecycle.Observer;

/**
 * Told each new value of what it observes; as an androidx Observer it can be added to a LiveData
 * or a MediatorLiveData source.
 */
public interface ValueListener<T> extends Observer<T> {
    void onValueChanged(T value);

    @Override
    default void onChanged(T value) {
        onValueChanged(value);
    }
}
