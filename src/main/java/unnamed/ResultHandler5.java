package unnamed;

import com.opera.api.Callback;

/**
 * The handler of the top sites provider's results, made by SuggestionsController as kind 3. Which
 * result kind 3 answers and what it does with it is not told by its caller, so a result is taken
 * and nothing else happens.
 */
public final class ResultHandler5 implements Callback {
    public final Object target;
    public final int kind;

    public ResultHandler5(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onResult2(Object result) {
    }
}
