package unnamed;

import com.opera.api.Callback;

/** A token request waiting to be run: enqueue runs it and tells the callback the token (DispatchCallback kind 5). */
public interface TokenRequest {
    void enqueue(Callback<String> callback);
}
