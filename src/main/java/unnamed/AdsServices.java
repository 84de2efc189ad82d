package unnamed;

/** The ad services shared by the process: the tracker that reports ad events to their URLs. */
public final class AdsServices {
    public final AdTracker tracker = new AdTracker();

    public static final class Holder {
        public static final AdsServices services = new AdsServices();
    }
}
