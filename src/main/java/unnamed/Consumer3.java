package unnamed;

import androidx.lifecycle.Observer;

/**
 * An observer of live values that takes each value by accept: an implementation overrides
 * accept or onChanged, and either one receives the value.
 */
public interface Consumer3<T> extends Observer<T> {
    default void accept(T value) {
        onChanged(value);
    }

    @Override
    default void onChanged(T value) {
        accept(value);
    }
}
