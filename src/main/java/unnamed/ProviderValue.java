package unnamed;

/** The value ProviderHolder2 hands out (its memoized supplier's result). */
public interface ProviderValue {
}
