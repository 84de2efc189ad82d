/*
 * Declares view attachment, pause, resume and stop hooks, refresh, and count, position, size and
 * selection queries; the boxed Integer return of getSelectedIndex allows null.
 */
package unnamed;

import android.view.View;

public interface ViewCallbacks {
    void attachView(View view);

    int getCount();

    Integer getSelectedIndex();

    boolean isEnabled();

    void onPause();

    void onResume();

    void onStop();

    void refresh();

    int getPosition();

    int getSize();
}
