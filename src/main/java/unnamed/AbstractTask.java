/*
 * Base for comparable tasks whose subclasses supply the work in execute.
 */
package unnamed;

public abstract class AbstractTask implements Comparable<AbstractTask> {
    public abstract void execute();

    public static void throwError(String errorMessage) {
        new StringKey(errorMessage);
    }
}
