package unnamed;

/** Maps one value to another. */
public interface MapFunction<F, T> {
    T apply(F value);
}
