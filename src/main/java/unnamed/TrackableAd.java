package unnamed;

import java.util.List;

/**
 * An ad that reports itself through tracking URLs: AdEventTracker fires the impression URLs when
 * the ad is attached and the click URLs when it is clicked.
 */
public interface TrackableAd {
    List<String> getImpressionUrls();

    List<String> getClickUrls();
}
