package unnamed;

/**
 * The secondary ad provider (AdProviders.secondary: the Pangle network com.opera.android._ads
 * AdLoader tries when the primary one is not there); it says whether its SDK is there and makes a
 * loader for a request's params.
 */
public interface FallbackAdProvider extends AdProvider {
    @Override
    boolean isAvailable();

    @Override
    AdLoader3 createLoader(AdProvider.Params params);
}
