package unnamed;

/**
 * The value a remote call answers with (RectResultListener hands it in a ResultHolder,
 * ResultCallback15 receives it). No caller reads a field of it, so it holds none.
 */
public class ResultValue {
}
