/*
 * Turns a click into one of two navigations, chosen by the action index fixed at construction,
 * using the clicked view's context to launch each screen.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.FragmentRequest;
import com.opera.android.FullscreenWebActivity;

public final class ClickHandler7 implements View.OnClickListener {
    public final int action;

    public ClickHandler7(int actionIndex) {
        this.action = actionIndex;
    }

    @Override
    public final void onClick(View view) {
        // Only action 0 opens the full-screen learn-more web page; every other value, not just 1,
        // opens the VPN settings fragment.
        switch (action) {
            case 0:
                Context context = view.getContext();
                FullscreenWebActivity.startWithTitleId(context, "https://browser.example/features/flow", R.string.learn_more_button, true);
                break;
            default:
                Context context2 = view.getContext();
                FragmentRequest.forClass(VpnSettingsFragment.class).showOn(context2);
                break;
        }
    }
}
