package unnamed;

/**
 * A trackable ad of the ADX network; source names where it was served from ("adx" ads get their
 * tracking URLs timestamped by AdEventTracker).
 */
public abstract class AdxTrackableAd implements TrackableAd {
    public final String source;

    public AdxTrackableAd(String source) {
        this.source = source;
    }
}
