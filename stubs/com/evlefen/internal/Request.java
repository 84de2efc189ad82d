// Stand-in for the in-app messaging SDK's server request; only its response callback type is used.
package com.evlefen.internal;

import org.json.JSONObject;

public class Request {
    public interface ResponseCallback {
        void response(JSONObject response);
    }
}
