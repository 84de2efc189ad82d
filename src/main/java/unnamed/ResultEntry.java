package unnamed;

/**
 * One entry of the results an ArrayResultListener's callback receives as an array. No caller
 * reads a field of it, so it holds none.
 */
public class ResultEntry {
}
