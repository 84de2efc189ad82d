// Stand-in for the Yandex ads SDK's provider (the primary network com.opera.android._ads.AdLoader tries): the SDK is not part of this build, so the provider says it is not there.
package unnamed;

public final class YandexAdProvider implements DefaultAdProvider {
    /** False: the Yandex ads SDK is not there. */
    @Override
    public boolean isAvailable() {
        return false;
    }

    /** Never reached while isAvailable() answers false; there is no SDK to make a loader with. */
    @Override
    public AdLoader3 createLoader(AdProvider.Params params) {
        throw new UnsupportedOperationException("Yandex ads SDK not available");
    }
}
