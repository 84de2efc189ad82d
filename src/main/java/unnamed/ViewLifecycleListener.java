/*
 * Callbacks for a view being bound and for start and stop events.
 */
package unnamed;

import android.view.View;

public interface ViewLifecycleListener {
    void onViewBound(View view);

    void onStart();

    void onStop();
}
