package unnamed;

import androidx.lifecycle.Observer;

/** A live data observer, picked by kind. Kind 0 hands each value to its callback. */
public final class FeedObserver implements Observer<Object> {
    public final com.opera.api.Callback<Object> callback;
    public final int kind;

    public FeedObserver(com.opera.api.Callback<Object> callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        if (kind == 0) {
            callback.onResult(value);
        }
    }
}
