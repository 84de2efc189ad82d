package unnamed;

import android.os.Binder;
import android.os.IInterface;

/**
 * Base for binder stubs that also implement the remote interface.
 */
public abstract class BaseBinderStub extends Binder implements RemoteInterface, IInterface {
   public static final int NONE = 0;
}
