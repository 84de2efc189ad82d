package unnamed;

import java.util.List;

/** What a video ad is loaded with: its placement id, format, tracker, event trackers and placement. */
public final class VideoAdSpec {
    public final String placementId;
    public final AdFormat format;
    public final AdTracker tracker;
    public final List<AdPayload.Event> events;
    public final AdPlacement placement;

    public VideoAdSpec(String placementId, AdFormat format, AdTracker tracker, List<AdPayload.Event> events, AdPlacement placement) {
        this.placementId = placementId;
        this.format = format;
        this.tracker = tracker;
        this.events = events;
        this.placement = placement;
    }
}
