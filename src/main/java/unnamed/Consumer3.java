package unnamed;

import androidx.lifecycle.Observer;

/**
 * An observer of live values that takes each value by accept: an implementation overrides
 * accept, onChanged, onStateChanged or onValueChanged, and that one receives the value.
 */
public interface Consumer3<T> extends Observer<T> {
    default void accept(T value) {
        onStateChanged(value);
    }

    /** The value as a state change (PremiumPromoStateListener's form). */
    default void onStateChanged(T value) {
        onValueChanged(value);
    }

    /** The value as a new value (BaseContentViewCallback's form). */
    default void onValueChanged(T value) {
        onChanged(value);
    }

    @Override
    default void onChanged(T value) {
        accept(value);
    }
}
