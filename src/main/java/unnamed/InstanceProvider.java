package unnamed;

/** Hands out an instance, made or looked up when asked for. */
public interface InstanceProvider<T> {
    T get();
}
