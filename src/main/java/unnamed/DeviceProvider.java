package unnamed;

/** Supplies the current value it stands for, computed when asked. */
public interface DeviceProvider<T> {
    T get();
}
