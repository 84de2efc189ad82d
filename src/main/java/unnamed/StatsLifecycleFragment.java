package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Headless fragment that BaseOperaActivity adds under the tag "stats-lifecycle-tracker": it
 * records in the usage statistics when its activity is shown and hidden, with how long it was
 * shown. It has no view and is restored by its tag after the activity is recreated.
 */
public final class StatsLifecycleFragment extends Fragment {
    private long startedAt = -1;

    @Override
    public void onStart() {
        super.onStart();
        this.startedAt = System.currentTimeMillis();
        AppServices.getUserState().record("activity_start", activityName());
    }

    @Override
    public void onStop() {
        super.onStop();
        long shown = this.startedAt < 0 ? 0 : System.currentTimeMillis() - this.startedAt;
        this.startedAt = -1;
        AppServices.getUserState().record("activity_stop", activityName(), shown);
    }

    private String activityName() {
        FragmentActivity activity = getActivity();
        return activity != null ? activity.getClass().getSimpleName() : "";
    }
}
