/*
 * Fold step that copies each visited context element into the next array slot, using the shared
 * counter as the write index.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ElementCollector extends Lambda implements Function2 {
    public final CoroutineContext[] elements;
    public final IntHolder2 counter;

    public ElementCollector(CoroutineContext[] coroutineContextArr, IntHolder2 intHolder2) {
        super(2);
        this.elements = coroutineContextArr;
        this.counter = intHolder2;
    }

    public final Object invoke(Object obj, Object obj2) {
        CoroutineContext.Element element2 = (CoroutineContext.Element) obj2;
        int i = this.counter.value;
        // The counter ends equal to the number of elements visited, which writeReplace compares
        // with size; more elements than slots throws ArrayIndexOutOfBoundsException.
        this.counter.value++;
        this.elements[i] = element2;
        return Unit.INSTANCE;
    }
}
