/*
 * Provider whose get() returns a new, empty raw ArrayList on every call.
 */
package unnamed;

import java.util.ArrayList;

public final class ArrayListFactory implements Provider2<Object> {
    @Override
    public Object get() {
        return new ArrayList();
    }
}
