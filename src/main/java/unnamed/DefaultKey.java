/*
 * Api options value compared and hashed only by its key field, which is final and null in every
 * instance; DEFAULT is one shared instance of it.
 */
package unnamed;

import java.util.Arrays;

public final class DefaultKey implements com.google.android.gms.common.api.Api.ApiOptions {

    public static final DefaultKey DEFAULT = new DefaultKey();

    public final String key = null;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DefaultKey)) {
            return false;
        }

        DefaultKey other = (DefaultKey) obj;

        return ObjectsUtils.equal(key, other.key);
    }

    @Override
    public final int hashCode() {
        // Hashes a one-element array holding key; with key null, Arrays.hashCode gives 31 * 1 + 0
        // = 31.
        return Arrays.hashCode(new Object[] {key});
    }
}
