package unnamed;

/**
 * A Filter2 whose kind picks what it matches. Kind 3 (wallet2.ChainChangeListener): the tested
 * value is a wallet session's origin, and it passes when that origin is the site whose chosen
 * network changed. Sites are keyed by their origin string (AppGlobals' "wallet_networks" keys, as
 * WalletItemCollector resolves a network by origin), so the two are compared as they are. No
 * other kind has a maker.
 */
public final class Matcher implements Filter2<Object> {
    public final Object target;
    public final int kind;

    public Matcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        switch (kind) {
            case 3:
                return ((String) target).equals(value);
            default:
                throw new IllegalStateException("Matcher kind " + kind);
        }
    }
}
