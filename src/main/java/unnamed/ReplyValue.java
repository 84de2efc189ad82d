/*
 * An abstract reply holding a Double value, with nested tag, URI-holder and result-handler types.
 */
package unnamed;

import android.net.Uri;

public abstract class ReplyValue {

    public static abstract class Tag {
    }

    public static abstract class UriHolder {
        public abstract Uri getUri();
    }

    public interface ResultHandler {
        void onResult(ResultPayload payload);
    }

    public abstract Double getValue();
}
