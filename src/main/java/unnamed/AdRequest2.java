package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * An ad request as its builder left it: targeting (birthday, gender, keywords, content URLs),
 * the test devices, and extras for the ad networks. The builder's state is copied, so later
 * changes to the builder do not alter the request.
 */
public final class AdRequest2 {
    public final Date birthday;
    public final String contentUrl;
    public final int gender;
    public final Set<String> keywords;
    public final Set<String> testDevices;
    public final Bundle networkExtras;
    public final Bundle customTargeting;
    public final List<String> contentUrls;
    public final List<String> requestIds;
    public final int targetingValue;
    public final boolean publisherProvided;
    public final String requestAgent;

    @SuppressWarnings("unchecked")
    public AdRequest2(AdSessionState builder) {
        if (builder == null) {
            builder = new AdSessionState();
        }
        this.birthday = builder.lastRefresh;
        this.contentUrl = builder.adUnitId;
        this.gender = builder.lastIndex;
        this.keywords = Collections.unmodifiableSet(new java.util.HashSet<String>(builder.pendingIds));
        this.testDevices = Collections.unmodifiableSet(new java.util.HashSet<String>(builder.failedIds));
        this.networkExtras = new Bundle(builder.extras);
        this.customTargeting = new Bundle(builder.savedState);
        this.contentUrls = Collections.unmodifiableList(new ArrayList<String>(builder.queue));
        this.requestIds = Collections.unmodifiableList(new ArrayList<String>(builder.shownIds));
        this.targetingValue = builder.currentIndex;
        this.publisherProvided = builder.loaded;
        this.requestAgent = null;
    }
}
