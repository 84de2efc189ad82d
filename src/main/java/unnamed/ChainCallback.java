package unnamed;

import com.opera.api.Callback;

/** Hears the answer to a wallet chain request (add or switch network): true when the user agreed. */
public interface ChainCallback extends Callback<Boolean> {
}
