package unnamed;

import android.app.Activity;
import android.view.View;

import com.browser.operb.R;

/**
 * The activity's bottom app bar (the bottom omnibar's container, R.id.appbar_container), looked up
 * in the activity's views each time: null while the layout has none.
 */
public final class AppBarController {
    public final Activity activity;

    public AppBarController(Activity activity) {
        this.activity = activity;
    }

    public final View getAppBar() {
        return activity.findViewById(R.id.appbar_container);
    }
}
