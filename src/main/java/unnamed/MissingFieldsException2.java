/*
 * A runtime exception with a fixed message reporting that a message lacked required fields; it
 * carries no field names.
 */
package unnamed;

public final class MissingFieldsException2 extends RuntimeException {
    public MissingFieldsException2() {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }
}
