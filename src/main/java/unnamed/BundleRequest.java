/*
 * Request taking a Bundle body. It passes context, id, body, priority and API version to
 * BaseRequest.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public final class BundleRequest extends BaseRequest {

    public BundleRequest(Context context, String requestId, Bundle requestBody, boolean idempotent, int requestPriority, int requestKey, String apiVersion) {
        super(context, requestId, requestBody, requestPriority, apiVersion);
    }
}
