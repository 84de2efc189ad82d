package unnamed;

import android.os.IInterface;

/**
 * The billing service's remote interface, as the binder stubs of the billing connection implement
 * it (BaseConstants is the stub base that answers for it).
 */
public interface IBillingService extends IInterface {
}
