/*
 * IntCodeBase subtype fixed to code 11, adding no fields or behaviour.
 */
package unnamed;

public final class SpecialFrame extends IntCodeBase {
    public SpecialFrame() {
        super(11);
    }
}
