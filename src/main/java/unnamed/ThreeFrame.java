/*
 * A BaseFrame that always passes 3 to its base constructor and adds nothing else.
 */
package unnamed;

public final class ThreeFrame extends BaseFrame {
    public ThreeFrame() {
        super(3);
    }
}
