package unnamed;

/**
 * Maps a mediated native ad; says whether the adapter itself records impressions and handles
 * clicks (AdapterEventForwarder forwards those only when it does, or when a native ad is set).
 */
public class AdMapper {
    public boolean overrideImpressionRecording;
    public boolean overrideClickHandling;
}
