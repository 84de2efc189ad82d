/*
 * A BaseFrame subclass whose only behavior is passing 5 to the base constructor.
 */
package unnamed;

public final class ProtocolVersion5 extends BaseFrame {
    public ProtocolVersion5() {
        super(5);
    }
}
