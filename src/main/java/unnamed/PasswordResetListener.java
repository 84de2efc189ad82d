package unnamed;

import com.opera.api.Callback;

/** Told whether the account's passwords were reset. */
public interface PasswordResetListener extends Callback<Boolean> {
}
