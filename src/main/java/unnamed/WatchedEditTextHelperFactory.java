package unnamed;

import android.content.Context;

/**
 * Each invoke() creates a new EditTextHelper for the stored context.
 */
public final class WatchedEditTextHelperFactory extends vj4 implements kq3 {
    public final Context context;

    public WatchedEditTextHelperFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object invoke() {
        return new EditTextHelper(this.context);
    }
}
