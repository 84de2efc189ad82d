package unnamed;

/**
 * Hears how a mediation adapter's ad load ended (PrintAdapter made with an adapter wrapper, its
 * remote callback and its binding): onPrintDocument with the error of a failed load, onSuccess
 * with the loaded ad, answered with the ad's wrapper.
 */
public interface AdapterListener {
    void onPrintDocument(AdLoadError error);

    Object onSuccess(Object ad);
}
