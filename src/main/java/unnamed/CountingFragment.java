package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

/** A screen with a count badge (DispatchAdapter2.onCountChanged hides countView at zero). */
public abstract class CountingFragment extends Fragment {
    /** The view showing the count; set once the screen's view exists. */
    public View countView;
}
