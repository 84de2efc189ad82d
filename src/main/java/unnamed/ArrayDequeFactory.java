/*
 * Returns a new empty ArrayDeque from each get call, so no two callers share one.
 */
package unnamed;

import java.util.ArrayDeque;

public final class ArrayDequeFactory implements Provider2<Object> {

    @Override
    public final Object get() {
        return new ArrayDeque<>();
    }

}
