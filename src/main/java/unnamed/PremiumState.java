package unnamed;

// The premium subscription state held by ServiceLocator.PremiumStateHolder.
public final class PremiumState {
}
