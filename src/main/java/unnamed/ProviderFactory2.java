package unnamed;

/** The value ProviderHolder2 memoizes and hands out as its ProviderValue. */
public final class ProviderFactory2 implements ProviderValue {
}
