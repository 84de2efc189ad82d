/*
 * Receives a Boolean result from a Chromium callback and forwards it, along with the intent, tab
 * and URL captured at construction, to the owning navigator's handleIntent.
 */
package unnamed;

import android.content.Intent;

import com.opera.android.browser.Tab;

import org.chromium.base.Callback;
import org.chromium.url.GURL;

public final class NavigationCallback implements Callback {
    public final IntentNavigator owner;
    public final Tab tab;
    public final Intent intent;
    public final GURL url;

    public NavigationCallback(IntentNavigator owner, Tab tab, Intent intent, GURL url) {
        this.owner = owner;
        this.tab = tab;
        this.intent = intent;
        this.url = url;
    }

    @Override
    public final void onResult(Object obj) {
        // A result that is not a Boolean throws ClassCastException; a null result throws
        // NullPointerException when it is unboxed below.
        Boolean visible = (Boolean) obj;
        IntentNavigator owner = this.owner;
        // getClass only forces a NullPointerException early if no owner was given.
        owner.getClass();
        owner.handleIntent(this.intent, this.tab, this.url, visible.booleanValue());
    }
}
