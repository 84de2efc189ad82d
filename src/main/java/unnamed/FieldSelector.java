package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Picks one field of an item for MiscUtils.map; kind chooses which. Kind 0: a cached VPN
 * endpoint's id (DispatchCallback merges loaded endpoints by id).
 */
public final class FieldSelector implements Function1<Object, Object> {
    public final int kind;

    public FieldSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        switch (kind) {
            case 0:
                return ((CachedEndpoint) item).id;
            default:
                throw new IllegalStateException("FieldSelector kind " + kind);
        }
    }
}
