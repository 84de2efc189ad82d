package unnamed;

/**
 * The consent reporter's helper (ConsentReporter.helper): at startup, when it is valid and consent
 * is there, the store's pending reset is cleared (TaskRunnable5).
 */
public final class ConsentHelper {
    public final AppMeasurement owner;

    public ConsentHelper(AppMeasurement owner) {
        this.owner = owner;
    }

    /** There is a measurement with a store to act on. */
    public final boolean isValid() {
        return owner != null && owner.store != null;
    }

    /** Analytics storage consent is granted in the measurement's store. */
    public final boolean hasConsent() {
        return owner.store.consentSettings().isGranted(ConsentType.ANALYTICS_STORAGE);
    }
}
