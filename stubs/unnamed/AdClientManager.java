package unnamed;

/**
 * STAND-IN for the Google Mobile Ads SDK's client manager (an outside SDK): the app-wide handle
 * DelegateCreator reaches the ads service through. No ads service exists here.
 */
public final class AdClientManager {
}
