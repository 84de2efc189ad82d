package unnamed;

import com.opera.api.Callback;

import java.util.List;

/**
 * Hands a result to its target, by kind. Kind 17 (the password list saved by SavePasswordsTask):
 * the AutofillLoader keeps the saved list and shows it.
 */
public final class ResultCallbackAdapter implements Callback<Object> {
    public final Object target;
    public final int kind;

    public ResultCallbackAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onResult2(Object result) {
        switch (kind) {
            case 17: {
                AutofillLoader loader = (AutofillLoader) target;
                List saved = (List) result;
                loader.save(saved);
                loader.onEntriesLoaded(saved);
                return;
            }
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
