package unnamed;

import android.util.Pair;

/**
 * The last step of NordVpnManager's server fetch: the zipped pair (the ordered server list, the
 * user's service credentials) goes to the login callback as it is.
 */
public final class UserMapper implements ThrowingFunction {
    @Override
    public Object apply(final Object o) {
        return (Pair) o;
    }
}
