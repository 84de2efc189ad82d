package unnamed;

import android.app.Activity;

import com.opera.android.OperaApplication;

/** The services an activity's screens reach: the activity and its OperaApplication. */
public final class ActivityServices {
    public final Activity activity;
    public final OperaApplication application;

    public ActivityServices(Activity activity, OperaApplication application) {
        this.activity = activity;
        this.application = application;
    }

    public static ActivityServices from(Activity activity) {
        return new ActivityServices(activity, OperaApplication.fromActivity(activity));
    }
}
