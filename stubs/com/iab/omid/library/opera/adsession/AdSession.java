// Stand-in for the ad-view measurement SDK (OMID): one measured ad: its view, the views allowed over it, and whether measuring has
// started. Nothing is reported anywhere; events are kept by AdEvents and MediaEvents.
package com.iab.omid.library.opera.adsession;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AdSession {
    private static final class Obstruction {
        final WeakReference<View> view;
        final FriendlyObstructionPurpose purpose;
        final String reason;

        Obstruction(View view, FriendlyObstructionPurpose purpose, String reason) {
            this.view = new WeakReference<>(view);
            this.purpose = purpose;
            this.reason = reason;
        }
    }

    final AdSessionConfiguration configuration;
    final AdSessionContext context;
    private final List<Obstruction> obstructions = new ArrayList<>();
    private WeakReference<View> adView;
    boolean started;
    AdEvents adEvents;

    private AdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        this.configuration = configuration;
        this.context = context;
    }

    public static AdSession createAdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        if (!com.iab.omid.library.opera.Omid.isActive()) throw new IllegalStateException("Method called before OM SDK activation");
        if (configuration == null) throw new IllegalArgumentException("AdSessionConfiguration is null");
        if (context == null) throw new IllegalArgumentException("AdSessionContext is null");
        return new AdSession(configuration, context);
    }

    public void registerAdView(View view) {
        adView = view == null ? null : new WeakReference<>(view);
    }

    public void start() {
        started = true;
    }

    public void addFriendlyObstruction(View view, FriendlyObstructionPurpose purpose, String detailedReason) {
        if (view == null) throw new IllegalArgumentException("FriendlyObstruction is null");
        removeFriendlyObstruction(view);
        obstructions.add(new Obstruction(view, purpose, detailedReason));
    }

    public void removeFriendlyObstruction(View view) {
        for (Iterator<Obstruction> it = obstructions.iterator(); it.hasNext(); ) {
            View known = it.next().view.get();
            if (known == null || known == view) it.remove();
        }
    }
}
