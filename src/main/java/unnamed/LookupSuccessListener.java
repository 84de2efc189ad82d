package unnamed;

import J.N;

import com.google.android.gms.safetynet.SafeBrowsingThreat;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;

/**
 * Answers a native safe browsing check of a URL with the lookup's verdict: whether a threat was
 * detected, and the type of the first one (0 when the URL is clean).
 */
public final class LookupSuccessListener implements OnSuccessListener<SafetyNetApi.SafeBrowsingResponse> {
    public final String url;
    public final long nativeCallback;

    public LookupSuccessListener(String url, long nativeCallback) {
        this.url = url;
        this.nativeCallback = nativeCallback;
    }

    @Override
    public final void onSuccess(SafetyNetApi.SafeBrowsingResponse response) {
        List<SafeBrowsingThreat> threats = response.getDetectedThreats();
        if (threats == null || threats.isEmpty()) {
            N.MY0CkqZH(nativeCallback, false, 0);
        } else {
            N.MY0CkqZH(nativeCallback, true, threats.get(0).getThreatType());
        }
    }
}
