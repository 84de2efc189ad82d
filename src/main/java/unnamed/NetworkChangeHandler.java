/*
 * On each network-change callback, calls a native method with flags derived from the new type
 * code.
 */
package unnamed;

import J.N;

import android.content.Context;

import com.opera.android.browser.obml.Platform;

import org.chromium.net.NetworkChangeNotifier;

public final class NetworkChangeHandler implements NetworkChangeNotifier.a {
    @Override
    public final void a(int i) {
        Context context = Platform.appContext;
        // The first two flags are always true. The third is false only for 6, and the fourth is
        // true only for 3, 4, 5 or 8.
        N.M8lbHk_P(true, true, i != 6, i == 3 || i == 4 || i == 5 || i == 8);
    }
}
