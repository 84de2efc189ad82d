/*
 * Fixes the default margin at 9; subclasses cannot override it.
 */
package unnamed;

public abstract class FixedTypeTab extends BarcodeWriterBase {

    @Override
    public final int getDefaultMargin() {
        return 9;
    }
}
