package unnamed;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The Google auth manager service ("com.google.android.auth.IAuthManagerService") as PrintableTab
 * calls it: a token for an account and scope, as a reply bundle.
 */
public interface AuthManagerService extends IInterface {
    Bundle getToken(Account account, String scope, Bundle extras) throws RemoteException;
}
