/*
 * Callback for a graph request that covers a list of pending items. When the response has no error
 * and its JSON body holds "success" set to true, the key of each item is passed to
 * ViewFinder.discard. Nothing runs while Logger3 suppresses BatchUploader. A JSONException is
 * swallowed, and any other Throwable is reported to Logger3 under BatchUploader.
 */
package unnamed;

import com.melritra.GraphRequest;
import com.melritra.GraphResponse;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class BatchResultCallback implements GraphRequest.b {
    public final List items;

    public BatchResultCallback(List list) {
        this.items = list;
    }

    @Override
    public final void a(GraphResponse response) {
        List list = this.items;
        if (Logger3.isSuppressed(BatchUploader.class)) {
            return;
        }
        try {
            if (response.error == null) {
                JSONObject json = response.jsonObject;
                // A null body gives null, which is not equal to TRUE. A missing or non-boolean
                // "success" makes org.json throw JSONException, so no item is discarded.
                if (ObjectUtils.areEqual(json == null ? null : Boolean.valueOf(json.getBoolean("success")), Boolean.TRUE)) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ViewFinder.discard(((PendingItem) it.next()).key);
                    }
                }
            }
        } catch (JSONException ignored) {
        } catch (Throwable e) {
            Logger3.handleThrowable(BatchUploader.class, e);
        }
    }
}
