package unnamed;

import android.app.Activity;

import com.opera.android.browser.chromium.ChromiumContent;

/**
 * Hosts the one page of a sign-in web activity: the page closing itself ends the activity; asking
 * for focus needs nothing, the page being the activity's only content.
 */
public final class AuthContentContainer implements ChromiumContent.Container {
    public final Activity activity;

    public AuthContentContainer(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void close() {
        activity.finish();
    }

    @Override
    public final void focus() {
    }
}
