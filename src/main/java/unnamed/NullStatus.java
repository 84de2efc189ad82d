/*
 * A PagedSource that is never enabled, has a null selection and reports size zero.
 */
package unnamed;

import com.google.protobuf.MessageLite;

public final class NullStatus implements PagedSource {
    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final MessageLite getSelection() {
        return null;
    }

    @Override
    public final int getSize() {
        return 0;
    }
}
