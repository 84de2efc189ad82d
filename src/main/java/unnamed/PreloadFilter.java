package unnamed;

/**
 * Which of the ads configuration's ad units may be loaded ahead of time. Kind 0, the feed's
 * preload, takes a unit that asks for at least one ad over at least one network.
 */
public final class PreloadFilter {
    public final int kind;

    public PreloadFilter(int kind) {
        this.kind = kind;
    }

    public final boolean test(AdsSettings.AdUnit unit) {
        switch (kind) {
            case 0:
                return unit.limit > 0 && !unit.networks.isEmpty();
            default:
                throw new IllegalStateException("Unknown preload filter kind " + kind);
        }
    }
}
