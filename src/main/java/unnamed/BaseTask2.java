/*
 * Abstract binder-stub base for IClickIdentifierService whose constructor passes null upward.
 */
package unnamed;

public abstract class BaseTask2 extends BinderStub2 implements IClickIdentifierService {

    public static final int TYPE_DEFAULT = 0;

    protected BaseTask2() {
        super(null);
    }
}
