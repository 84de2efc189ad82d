package unnamed;

// The quick offer service held by ServiceLocator.QuickOfferServiceHolder.
public final class QuickOfferService {
}
