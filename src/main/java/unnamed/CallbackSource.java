package unnamed;

import com.opera.api.Callback;

/** A value handed out later: the callback gets it once it is there. */
public interface CallbackSource {
    void getAsync(Callback callback);
}
