/*
 * Abstract base combining BinderStub2 and RemoteInterface; its constructor passes null to
 * BinderStub2.
 */
package unnamed;

public abstract class BaseModel extends BinderStub2 implements RemoteInterface {

    public static final int INIT_FLAG;

    static {
        INIT_FLAG = 0;
    }

    protected BaseModel() {
        super(null);
    }
}
