/*
 * Holds two static ActivityWrapper factories, one creating a YandexAdsModule and one an
 * OtherModule. obtain returns SOURCE_FACTORY's value cast to YandexAdsModule.
 */
package unnamed;

public final class SingletonHolder {
    public static final ActivityWrapper SOURCE_FACTORY = new ActivityWrapper() {

        @Override
        public final Object create() {
            return new YandexAdsModule();
        }
    };

    public static final ActivityWrapper OTHER_FACTORY = new ActivityWrapper() {

        @Override
        public final Object create() {
            return new OtherModule();
        }
    };


    public static YandexAdsModule obtain() {

        return (YandexAdsModule) SOURCE_FACTORY.get();

    }

}
