/*
 * tjb subclass whose constructor passes null for both of the superclass's arguments.
 */
package unnamed;

public final class PlaceholderTask extends tjb {

    protected PlaceholderTask() {
        super(null, null);
    }
}
