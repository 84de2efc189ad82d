/*
 * Callback contract that passes a long value along with a BrowserActivity.
 */
package unnamed;

import com.opera.android.BrowserActivity;

public interface ActivityCallback3 {
    void accept2(long value, BrowserActivity browserActivity);
}
