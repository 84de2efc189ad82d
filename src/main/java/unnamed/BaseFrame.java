package unnamed;

/** A frame kind, told apart by the number each subclass fixes. */
public class BaseFrame {
    public final int type;

    public BaseFrame(int type) {
        this.type = type;
    }
}
