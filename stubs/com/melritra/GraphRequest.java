// Stand-in for the social/login SDK: a request to the social graph API. No graph server is reached: a request
// answers with a connection error and no body, to its callback too.
package com.melritra;

import android.os.Bundle;

import org.json.JSONObject;

public class GraphRequest {
    public static final String TAG = "GraphRequest";
    /** The log tag, under the short name the app's code also reads. */
    public static final String j = TAG;

    /** Told the response of a request. */
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    /** Told the response of one request of a batch. */
    public interface b {
        void a(GraphResponse response);
    }

    /** Makers of requests. */
    public static final class Companion {
        private Companion() {
        }

        public static GraphRequest newGraphPathRequest(AccessToken accessToken, String graphPath, Callback callback) {
            return new GraphRequest(accessToken, graphPath, null, "GET", callback);
        }

        public static GraphRequest newPostRequest(AccessToken accessToken, String graphPath, JSONObject graphObject,
                Callback callback) {
            GraphRequest request = new GraphRequest(accessToken, graphPath, null, "POST", callback);
            request.graphObject = graphObject;
            return request;
        }
    }

    /** Makers of requests with parameters. */
    public static final class c {
        private c() {
        }

        /** A POST request to the path with these parameters. */
        public static GraphRequest i(String graphPath, Bundle parameters, Callback callback) {
            return new GraphRequest(null, graphPath, parameters, "POST", callback);
        }
    }

    public final AccessToken accessToken;
    /** The graph path. */
    public final String b;
    public Bundle parameters;
    public JSONObject graphObject;
    public final String httpMethod;
    public Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, String httpMethod, Callback callback) {
        this.accessToken = accessToken;
        this.b = graphPath;
        this.parameters = parameters == null ? new Bundle() : parameters;
        this.httpMethod = httpMethod == null ? "GET" : httpMethod;
        this.callback = callback;
    }

    /** Sends the request and waits for its response. */
    public GraphResponse executeAndWait() {
        GraphResponse response = new GraphResponse(this, null,
                new FacebookRequestError(-1, -1, "ConnectionError", "No connection to the graph server"));
        if (callback != null) callback.onCompleted(response);
        return response;
    }

    /** The same as executeAndWait, under the short name the app's code also calls. */
    public GraphResponse c() {
        return executeAndWait();
    }
}
