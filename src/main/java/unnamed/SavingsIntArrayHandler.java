/*
 * Singleton two-argument function that gives a DataSavingsFragment a copy of an int array as its
 * highlight IDs, and returns Unit.
 */
package unnamed;

import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SavingsIntArrayHandler extends Lambda implements Function2 {
    public static final SavingsIntArrayHandler INSTANCE = new SavingsIntArrayHandler();

    public SavingsIntArrayHandler() {
        super(2);
    }

    @Override
    public Object invoke(Object target, Object object) {
        DataSavingsFragment fragment = (DataSavingsFragment) target;
        int[] ids = (int[]) object;
        // Copying means later changes to the caller's array do not affect the fragment.
        fragment.setHighlightIds(Arrays.copyOf(ids, ids.length));
        return Unit.INSTANCE;
    }
}
