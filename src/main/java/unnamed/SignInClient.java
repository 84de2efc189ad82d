package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The connecting state of a client that signs in before it connects to its services. Its steps run
 * under lock (LockedTask): step 0 waits for the sign-in reply (SignInResultCallback), step 1
 * connects with the account the reply gave, and a failure ends it at step 2.
 */
public class SignInClient {
    public static final int STEP_SIGN_IN = 0;
    public static final int STEP_CONNECTING = 1;
    public static final int STEP_FAILED = 2;

    /** What the client reports its progress to. */
    public interface Listener {
        /** Sign-in is done (or skipped: a null accessor); the client connects now. */
        void onConnecting(IAccountAccessor accessor, boolean saveDefaultAccount, boolean forceSaveDefaultAccount);

        void onConnectionFailed(ConnectionResult result);
    }

    /** The client's owner. A RuntimeException a step ran into is posted to its handler as message 2 and rethrown there. */
    public static final class Owner {
        public final Handler handler;

        public Owner(Looper looper) {
            this.handler = new Handler(looper, message -> {
                if (message.what == 2) {
                    throw (RuntimeException) message.obj;
                }
                return false;
            });
        }
    }

    public final Lock lock = new ReentrantLock();
    public final Owner owner;
    public final Listener listener;
    /** Whether a failed sign-in without a resolution ends the connection (true) or the client goes on signed out. */
    public boolean signInRequired;
    public boolean signInSucceeded;
    public IAccountAccessor accountAccessor;
    public boolean saveDefaultAccount;
    public boolean forceSaveDefaultAccount;
    /** The result the connection failed with, once it did. */
    public ConnectionResult failure;
    private int step = STEP_SIGN_IN;

    public SignInClient(Owner owner, boolean signInRequired, Listener listener) {
        this.owner = owner;
        this.signInRequired = signInRequired;
        this.listener = listener;
    }

    public final boolean isAtStep(int step) {
        return this.step == step;
    }

    /** Ends the connection with result; later replies find the client past step 0 and are dropped. */
    public void onConnectionFailure(ConnectionResult result) {
        this.failure = result;
        this.step = STEP_FAILED;
        listener.onConnectionFailed(result);
    }

    /** Leaves the sign-in step and connects with the account stored so far (none after resetSignIn()). */
    public void continueConnecting() {
        if (step != STEP_SIGN_IN) {
            return;
        }
        step = STEP_CONNECTING;
        listener.onConnecting(accountAccessor, saveDefaultAccount, forceSaveDefaultAccount);
    }

    /** Drops the sign-in: the client goes on signed out, without an account. */
    public void resetSignIn() {
        signInRequired = false;
        signInSucceeded = false;
        accountAccessor = null;
        saveDefaultAccount = false;
        forceSaveDefaultAccount = false;
    }
}
