/*
 * Graph API callback for the stored list of ya4 items. If the response has no error and its JSON
 * has "success" set to true, ViewFinder.release is called on each item's a_4. A missing body, a
 * false flag, or a JSONException from an absent key leaves the items untouched.
 */
package unnamed;

import com.melritra.GraphRequest;
import com.melritra.GraphResponse;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseCallback3 implements GraphRequest.b {
    public final Object items;

    public ResponseCallback3(List list) {
        this.items = list;
    }

    @Override
    public final void a(GraphResponse response) {
        List itemList = (List) this.items;
        try {
            if (response.error == null) {
                JSONObject json = response.jsonObject;
                if (ObjectUtils.areEqual(json == null ? null : Boolean.valueOf(json.getBoolean("success")), Boolean.TRUE)) {
                    for (ya4 item : (List<ya4>) itemList) {
                        ViewFinder.release(item.a_4);
                    }
                }
            }
        } catch (JSONException e) {
        }
    }
}
