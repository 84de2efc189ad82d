package unnamed;

import androidx.lifecycle.Observer;

/**
 * Told each time an observed value changes; a live value's observer (LruCache2.addListener).
 */
public interface ValueObserver<T> extends Observer<T> {
    @Override
    void onChanged(T value);
}
