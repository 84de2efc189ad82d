/*
 * Interface whose default methods return order 3 for every request and do nothing on finish;
 * implementers override either one.
 */
package unnamed;

import com.opera.android.ui.ViewRequest;

public interface Prioritized {
    default int getOrder(ViewRequest viewRequest, DelayedAction delayedAction) {
        return 3;
    }

    default void onFinish() {
    }
}
