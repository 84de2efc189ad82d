/*
 * TokenProvider whose get returns the shared immutable empty set on every call.
 */
package unnamed;

import java.util.Collections;

public final class EmptySetSupplier implements TokenProvider {
    @Override // unnamed.TokenProvider
    public final Object get() {
        return Collections.emptySet();
    }
}
