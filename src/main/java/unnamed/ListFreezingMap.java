package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ListFreezingMap extends SmallSortedMap {
    public ListFreezingMap(int i) {
        super(i);
    }

    @Override
    public final void f() {
        if (!this.e) {
            for (int i = 0; i < g(); i++) {
                Map.Entry<Comparable, Object> entry = d(i);
                if (((ComparableMessage) entry.getKey()).hasPresence()) {
                    entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
                }
            }
            for (Map.Entry<Comparable, Object> entry : h()) {
                if (((ComparableMessage) entry.getKey()).hasPresence()) {
                    entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
                }
            }
        }
        super.f();
    }
}
