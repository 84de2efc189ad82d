/*
 * Exposes one boolean setting, built from the flag URI under the key
 * measurement.sdk.collection.retrieve_deeplink_from_bow_2 with the value true, and returns it
 * unboxed from retrieveDeeplinkFromBow.
 */
package unnamed;

public final class DeeplinkFromBowFlag implements DeeplinkFlagProvider {
    public static final BooleanSetting RETRIEVE_DEEPLINK_FROM_BOW;

    static {
        RETRIEVE_DEEPLINK_FROM_BOW = new ColumnValueFactory(FlagUriProvider.getUri(), false, true).booleanValue("measurement.sdk.collection.retrieve_deeplink_from_bow_2", true);
    }

    @Override
    public final boolean retrieveDeeplinkFromBow() {
        return (Boolean) RETRIEVE_DEEPLINK_FROM_BOW.get();
    }
}
