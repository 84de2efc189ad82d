package unnamed;

import androidx.fragment.app.Fragment;

import com.opera.android.live_score.LiveScoreViewModel;

/**
 * The live scores page. It shows its view model's state; refresh has the view model re-read the
 * state (the permission, the loading flag and the matches), while the page is shown or when forced.
 */
public class LiveScoreFragment extends Fragment {
    /** Set when the page's view is made; null before. */
    public LiveScoreViewModel viewModel;

    public void refresh(boolean force) {
        if (viewModel != null && (force || isVisible())) {
            viewModel.refreshState();
        }
    }
}
