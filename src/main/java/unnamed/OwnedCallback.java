package unnamed;

/**
 * A one-shot observer of its owner's cached value: onLoaded runs with the value once it is
 * loaded. The owner keeps the callback (its observers are held weakly).
 */
public abstract class OwnedCallback<T> implements Observer2<T> {
    public final CachedValueHolder<T> owner;

    protected OwnedCallback(CachedValueHolder<T> owner) {
        this.owner = owner;
    }

    public abstract void onLoaded(T data);

    @Override
    public final void onChanged(T value) {
        onLoaded(value);
    }

    @Override
    public void onCleared() {
    }
}
