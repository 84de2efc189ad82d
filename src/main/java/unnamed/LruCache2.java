package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

/**
 * A value that is never null and that its holder changes; observers are told each new value.
 * Its callers know the setter and getter under several names.
 */
public class LruCache2<T> extends MutableNonNullLiveData<T> {

    public LruCache2(T initialValue) {
        super(initialValue);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }

    public final void set(T value) {
        setValue(value);
    }

    public final void put(T value) {
        setValue(value);
    }

    public final void update(T value) {
        setValue(value);
    }

    public final void m(T value) {
        setValue(value);
    }

    public final T get() {
        return getValue();
    }

    public final T f() {
        return getValue();
    }

    public final T getCurrentValue() {
        return getValue();
    }

    /** Observes while owner is at least started. */
    public final void g(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    /** Observes until removed. */
    public final void addListener(ValueObserver<? super T> observer) {
        observeForever(observer::onChanged);
    }

    public final void observe(Consumer3<? super T> observer) {
        observeForever(observer);
    }
}
