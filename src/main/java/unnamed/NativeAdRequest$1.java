package unnamed;

/**
 * The native ad parse's case of each ad format (ChangeDispatcher kind 6), by format ordinal. Which
 * format takes which case is told by nothing, so every format has none (0): its ad is not parsed
 * and the request reports NO_SUITABLE_AD.
 */
public final class NativeAdRequest$1 {
    public static final int[] $SwitchMap$unnamed$AdFormat = new int[AdFormat.values().length];

    private NativeAdRequest$1() {
    }
}
