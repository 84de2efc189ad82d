/*
 * Final subclass of UserRecoverableAuthException that passes its message and recovery Intent
 * unchanged to the parent constructor.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.auth.UserRecoverableAuthException;

public final class AuthRecoveryException extends UserRecoverableAuthException {
    public AuthRecoveryException(String message, Intent intent) {
        super(message, intent);
    }
}
