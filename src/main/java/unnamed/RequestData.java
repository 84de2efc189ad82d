package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * One request of the account sign-in flow (AuthClient.sendRequest): the address, the extra
 * headers as name/value pairs, and the form fields, posted url-encoded when there are any.
 */
public final class RequestData {
    public final String url;
    public final ArrayList<Pair4> headers = new ArrayList<>();
    public final LinkedHashMap<String, String> formFields = new LinkedHashMap<>();

    public RequestData(String url) {
        this.url = url;
    }

    /** The form fields, url-encoded in the order they were put. */
    public final RequestBody body() {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> field : formFields.entrySet()) {
            builder.add(field.getKey(), field.getValue());
        }
        return builder.build();
    }
}
