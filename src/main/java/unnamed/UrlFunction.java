package unnamed;

import com.google.common.base.Function;

/**
 * Maps an item to a string for a list transform. kind 1: a messenger's HistoryKey to the host of
 * its address.
 */
public final class UrlFunction implements Function<Object, String> {
    public final int kind;

    public UrlFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final String apply(Object input) {
        switch (kind) {
            case 1:
                return ((HistoryKey) input).uri.getHost();
            default:
                throw new IllegalStateException("Unknown url function kind " + kind);
        }
    }
}
