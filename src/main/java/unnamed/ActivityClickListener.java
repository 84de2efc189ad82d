package unnamed;

import android.app.Activity;
import android.view.View;

/** A click on a view of an activity's screen (CallbackAdapter7.accept sets it): kind 0 closes the activity. */
public final class ActivityClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ActivityClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
