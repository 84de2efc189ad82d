package unnamed;

/** Computes a result from one argument (SuspendAdapter passes it its continuation). */
public interface ResultFunction {
    Object apply(Object argument);
}
