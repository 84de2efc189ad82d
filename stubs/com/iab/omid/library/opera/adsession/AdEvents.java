// Stand-in for the ad-view measurement SDK (OMID): the ad's own events (loaded, with its VAST properties for video), kept in order.
package com.iab.omid.library.opera.adsession;

import com.iab.omid.library.opera.adsession.media.VastProperties;

import java.util.ArrayList;
import java.util.List;

public final class AdEvents {
    private final AdSession session;
    private final List<String> events = new ArrayList<>();
    private VastProperties vastProperties;

    private AdEvents(AdSession session) {
        this.session = session;
    }

    public static AdEvents createAdEvents(AdSession session) {
        if (session == null) throw new IllegalArgumentException("AdSession is null");
        if (session.adEvents != null) throw new IllegalStateException("AdEvents already exists for AdSession");
        AdEvents adEvents = new AdEvents(session);
        session.adEvents = adEvents;
        return adEvents;
    }

    public void loaded() {
        record("loaded");
    }

    public void loaded(VastProperties properties) {
        if (properties == null) throw new IllegalArgumentException("VastProperties is null");
        vastProperties = properties;
        record("loaded");
    }

    private void record(String event) {
        if (!session.started) throw new IllegalStateException("AdSession is not started");
        events.add(event);
    }
}
