// Stand-in for the ad-view measurement SDK (OMID): the VAST properties of a video ad (skippable, autoplay, position).
package com.iab.omid.library.opera.adsession.media;

public final class VastProperties {
    private final boolean skippable;
    private final boolean autoPlay;
    private final Position position;

    private VastProperties(boolean skippable, boolean autoPlay, Position position) {
        this.skippable = skippable;
        this.autoPlay = autoPlay;
        this.position = position;
    }

    public static VastProperties createVastPropertiesForNonSkippableMedia(boolean autoPlay, Position position) {
        if (position == null) throw new IllegalArgumentException("Position is null");
        return new VastProperties(false, autoPlay, position);
    }
}
