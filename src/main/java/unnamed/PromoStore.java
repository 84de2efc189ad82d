package unnamed;

// The promotion store held by ServiceLocator.PromoStoreHolder.
public final class PromoStore {
}
