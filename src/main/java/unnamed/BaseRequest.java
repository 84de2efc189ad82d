package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * What a mediation adapter is handed for one ad load: the context, the bid response it renders,
 * the network's server parameters, the child-directed tag and the ad unit it is for.
 */
public abstract class BaseRequest {
    public final Context context;
    public final String bidResponse;
    public final Bundle serverParameters;
    public final int taggedForChildDirectedTreatment;
    public final String adUnitId;

    public BaseRequest(Context context, String bidResponse, Bundle serverParameters, int taggedForChildDirectedTreatment, String adUnitId) {
        this.context = context;
        this.bidResponse = bidResponse;
        this.serverParameters = serverParameters;
        this.taggedForChildDirectedTreatment = taggedForChildDirectedTreatment;
        this.adUnitId = adUnitId;
    }

    public Context getContext() {
        return context;
    }

    public String getBidResponse() {
        return bidResponse;
    }

    public Bundle getServerParameters() {
        return serverParameters;
    }

    public int taggedForChildDirectedTreatment() {
        return taggedForChildDirectedTreatment;
    }
}
