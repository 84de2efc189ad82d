package unnamed;

/**
 * A current value that one side sets and others read (from any thread).
 */
public class ObservableValue<T> {
    private volatile T value;

    public ObservableValue(T initial) {
        this.value = initial;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
