package unnamed;

/** A request in flight that can be called off. */
public interface Cancelable {
    void cancel();
}
