package unnamed;

import android.content.Intent;

import com.opera.android.BaseOperaActivity;
import com.opera.android.BrowserActivity;
import com.opera.android.startup.fragments.PushedContentFetchFragment;

/**
 * The base of the start-up activities that run before the browser. Setup is skipped when the
 * application failed to start; once start-up is finished the browser is opened with the intent
 * this activity was started with, and this activity finishes.
 */
public abstract class OnboardingActivityBase extends BaseOperaActivity implements PushedContentFetchFragment.Listener {

    public final boolean shouldSkipSetup() {
        return ActivityUtils.shouldSkipSetup(this);
    }

    public void onStartupFinished() {
        // The launcher's intent (its action and data) goes on to the browser.
        Intent intent = new Intent(getIntent());
        intent.setClass(getApplicationContext(), BrowserActivity.class);
        startActivity(intent);
        finish();
    }
}
