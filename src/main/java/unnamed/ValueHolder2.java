/*
 * A Flow that is also a FlowCollector and exposes a readable and writable current value.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public interface ValueHolder2<T> extends Flow, FlowCollector {
    T getValue();

    void setValue(T obj);
}
