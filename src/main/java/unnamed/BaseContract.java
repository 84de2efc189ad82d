package unnamed;

/** The common type of the app's service contracts. */
public interface BaseContract {
}
