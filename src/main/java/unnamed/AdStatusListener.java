package unnamed;

import android.os.IInterface;

/**
 * The ad's status listener handed to the ads service over its binder (AdDelegate.setAdListener);
 * it travels as its binder, and the service calls back through it.
 */
public interface AdStatusListener extends IInterface {
}
