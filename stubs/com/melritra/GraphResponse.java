// Stand-in for the social/login SDK: the answer to a graph request, its JSON body or its error.
package com.melritra;

import org.json.JSONObject;

public class GraphResponse {
    public final GraphRequest request;
    public final JSONObject jsonObject;
    /** The JSON body, under the short name the app's code also reads. */
    public final JSONObject b_3;
    public final FacebookRequestError error;

    public GraphResponse(GraphRequest request, JSONObject jsonObject, FacebookRequestError error) {
        this.request = request;
        this.jsonObject = jsonObject;
        this.b_3 = jsonObject;
        this.error = error;
    }
}
