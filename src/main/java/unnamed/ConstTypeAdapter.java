/*
 * BaseFrame subclass whose only behaviour is passing the fixed value 13 to the parent constructor.
 */
package unnamed;

public final class ConstTypeAdapter extends BaseFrame {
    public ConstTypeAdapter() {
        super(13);
    }
}
