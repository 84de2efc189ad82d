package unnamed;

/**
 * Told the outcome of a finished piece of work (RouteHandler: an ad creative's result, an ad item
 * loaded). ResultCallback is the name of another, first-commit class.
 */
public interface ResultCallback17 {
    void onComplete(Object result);
}
