package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * The ad configuration (BaseRequest) under the name the banner loader extends: the same context,
 * bid response, server parameters, child-directed tag and ad unit.
 */
public abstract class BaseContextualLoader extends BaseRequest {
    public BaseContextualLoader(Context context, String bidResponse, Bundle serverParameters, int taggedForChildDirectedTreatment, String adUnitId) {
        super(context, bidResponse, serverParameters, taggedForChildDirectedTreatment, adUnitId);
    }
}
