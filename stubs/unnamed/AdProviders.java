// Stand-in for the ad network SDK modules the app looks up (com.opera.android._ads.AdLoader): the primary
// (Yandex) and secondary (Pangle) networks' SDKs are not part of this build, so both providers answer
// "not available" and make no loader; the app then falls back to its AdMob loader.
package unnamed;

import java.util.function.Supplier;

public final class AdProviders {
    private AdProviders() {
    }

    /** The primary network's provider; its SDK is absent here. */
    public static DefaultAdProvider primary() {
        return Primary.INSTANCE;
    }

    /** The secondary network's provider, made on first use; its SDK is absent here. */
    public static final Supplier<FallbackAdProvider> secondary = () -> Secondary.INSTANCE;

    static final class Primary implements DefaultAdProvider {
        static final Primary INSTANCE = new Primary();

        @Override
        public boolean isAvailable() {
            return false;
        }

        @Override
        public AdLoader3 createLoader(AdProvider.Params params) {
            throw new IllegalStateException("ad network SDK not available");
        }
    }

    static final class Secondary implements FallbackAdProvider {
        static final Secondary INSTANCE = new Secondary();

        @Override
        public boolean isAvailable() {
            return false;
        }

        @Override
        public AdLoader3 createLoader(AdProvider.Params params) {
            throw new IllegalStateException("ad network SDK not available");
        }
    }
}
