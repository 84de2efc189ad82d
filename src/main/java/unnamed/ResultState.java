package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The content carousel's shown state (1 shown, 2 hidden, 0 before either) and whether an action
 * was taken on it while shown. The callback runs when it is hidden again with no action taken.
 */
public final class ResultState {
    public final Function0<Unit> callback;
    public int state;
    public boolean dirty;

    public ResultState(Function0<Unit> callback) {
        this.callback = callback;
    }
}
