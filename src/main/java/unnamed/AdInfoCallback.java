package unnamed;

import android.os.IInterface;

/**
 * The tracker of an ad's information handed to the ads service over its binder
 * (AdDelegate.setEventTracker); it travels as its binder, and the service calls back through it.
 */
public interface AdInfoCallback extends IInterface {
}
