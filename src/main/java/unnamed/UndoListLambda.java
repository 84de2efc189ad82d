/*
 * Shows an undo bar for one string item, wrapped in a one-element list, each time it is invoked.
 * It does nothing when the owner has no undo bar, and it always returns Unit.
 */
package unnamed;

import com.opera.android.undo.UndoBar;

import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UndoListLambda extends LambdaBase implements Function1 {
    public final ActionHandler owner;

    public UndoListLambda(ActionHandler host) {
        super(1);
        this.owner = host;
    }

    @Override
    public final Object invoke(Object it) {
        String item = (String) it;
        UndoBar<String> undoBar = this.owner.undoBar;
        if (undoBar != null) {
            List list = Collections.singletonList(item);
            undoBar.show(list.size(), list);
        }
        return Unit.INSTANCE;
    }
}
