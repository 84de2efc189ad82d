package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Headless fragment that BaseOperaActivity adds under the tag "stats-lifecycle-tracker", so that
 * statistics can follow the activity's lifecycle through the fragment manager; it has no view and
 * is restored by its tag after the activity is recreated.
 */
public final class StatsLifecycleFragment extends Fragment {
}
