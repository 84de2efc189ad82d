/*
 * Builds JSON-RPC 2.0 request objects and sorts incoming messages into kinds by their fields.
 */
package unnamed;

import org.json.JSONException;

public final class JsonRpc {

    /**
     * putObject takes the value first and the key second; params keep their call order, and no
     * arguments give an empty params array.
     */
    public static JsonObjectWrapper createRequest(String method, Object... params) {
        JsonObjectWrapper request = new JsonObjectWrapper();
        request.putObject("2.0", "jsonrpc");
        request.putObject(method, "method");
        JsonArrayWrapper paramsArray = new JsonArrayWrapper();
        for (int i = 0; i < params.length; i++) {
            paramsArray.add(params[i]);
        }
        request.putObject(paramsArray, "params");
        return request;
    }

    /**
     * Returns 0 for a request, 1 for a result, 2 for an error and 3 otherwise. The checks run in
     * that order, so a message with both method and result counts as 0, and any version other than
     * 2.0 gives 3.
     */
    public static int getMessageType(JsonObjectWrapper message) throws JSONException {
        if (!message.getString("jsonrpc").equals("2.0")) {
            return 3;
        } else if (message.has("method")) {
            return 0;
        } else if (message.has("result")) {
            return 1;
        } else if (message.has("error")) {
            return 2;
        } else {
            return 3;
        }
    }

    public enum ErrorCode {
        PARSE_ERROR(-32700, "Parse error"),
        INVALID_REQUEST(-32600, "Invalid Request"),
        METHOD_NOT_FOUND(-32601, "Method not found"),
        INVALID_PARAMS(-32602, "Invalid params"),
        INTERNAL_ERROR(-32603, "Internal error"),
        MODULE_ERROR(-32001, "JS module loading error"),
        FAILED_TO_AUTHENTICATE(-1000, "Failed to authenticate");

        public final int code;
        public final String message;

        ErrorCode(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }
}
