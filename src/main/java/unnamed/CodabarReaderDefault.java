/*
 * Passes 0 to the TypedEntry constructor and adds nothing else.
 */
package unnamed;

public final class CodabarReaderDefault extends TypedEntry {

    public CodabarReaderDefault() {
        super(0);
    }
}
