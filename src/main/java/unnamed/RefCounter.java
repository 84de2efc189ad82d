/*
 * Counts activate and deactivate calls and reports only the edges: onChanged receives true when
 * the count reaches 1 and false when it reaches 0.
 */
package unnamed;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class RefCounter {
    public int count;
    public final Function1<Boolean, Unit> onChanged;

    public RefCounter(Function1<Boolean, Unit> onChanged) {
        this.onChanged = onChanged;
    }

    public final void setActive(boolean active) {
        if (active) {
            count++;
        } else {
            count--;
        }
        ImageMemory imageMemory1 = ImageMemory.INSTANCE;
        int negotiationStateValue = count;
        Function1<Boolean, Unit> listener = onChanged;
        // For example, true, true, false, false gives counts 1, 2, 1, 0 and calls true, then
        // false. Counts below zero trigger nothing.
        if (negotiationStateValue == 1) {
            listener.invoke((Boolean)true);
        } else if (negotiationStateValue == 0) {
            listener.invoke((Boolean)false);
        }
    }
}
