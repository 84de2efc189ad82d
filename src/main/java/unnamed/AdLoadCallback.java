package unnamed;

/**
 * Receives the outcome of an ad load as a single AdResult.
 */
public interface AdLoadCallback {
    void onAdResult(AdResult result);
}
