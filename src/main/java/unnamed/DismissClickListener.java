/*
 * Click listener that asks the fragment to dismiss itself, always passing false for the back-key
 * flag.
 */
package unnamed;

import android.view.View;

import com.opera.android.BaseBrowserFragment;

public final class DismissClickListener implements View.OnClickListener {
    public final BaseBrowserFragment activity;

    public DismissClickListener(BaseBrowserFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onDismissRequested(false);
    }
}
