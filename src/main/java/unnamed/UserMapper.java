package unnamed;

import bridavex.com.clientapisdk.user.managers.UserManager;
import com.google.gson.JsonElement;

/**
 * Casts the input to BaseSingleton and passes it to UserManager.c.
 */
public final class UserMapper implements ThrowingFunction {
    @Override
    public Object apply(final Object o) {
        return UserManager.c((JsonElement) o);
    }
}
