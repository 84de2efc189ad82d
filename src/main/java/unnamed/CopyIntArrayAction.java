/*
 * A Kotlin two-argument function that opens sync settings on the given FragmentTransactions with a
 * copy of the int array, so later edits to the caller's array do not reach it.
 */
package unnamed;

import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CopyIntArrayAction extends LambdaBase implements Function2 {
    public static final CopyIntArrayAction instance = new CopyIntArrayAction();

    public CopyIntArrayAction() {
        super(2);
    }

    @Override
    public final Object invoke(Object target, Object values) {
        FragmentTransactions transactions = (FragmentTransactions) target;
        int[] array = (int[]) values;
        transactions.openSyncSettings(Arrays.copyOf(array, array.length));
        return Unit.INSTANCE;
    }
}
