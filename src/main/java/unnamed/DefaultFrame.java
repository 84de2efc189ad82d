/*
 * A BaseFrame that always passes 14 to its superclass and adds nothing else.
 */
package unnamed;

public final class DefaultFrame extends BaseFrame {
    public DefaultFrame() {
        super(14);
    }
}
