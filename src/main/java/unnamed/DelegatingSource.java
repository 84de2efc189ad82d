/*
 * Subclass of ResultNotifier that passes its LayoutRun to the superclass and adds no behavior.
 */
package unnamed;

public final class DelegatingSource extends ResultNotifier {

    public DelegatingSource(LayoutRun logData) {
        super(logData);
    }
}
