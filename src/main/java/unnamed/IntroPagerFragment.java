package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.opera.android.custom_views.LayoutDirectionViewPager;

/**
 * A paged introduction (ClickDispatcher2 kind 11 is its next button): on the last page the button
 * finishes the introduction, on the others it turns to the next page.
 */
public class IntroPagerFragment extends Fragment {
    /** Turns to the next page in reading order (the pager may show its pages reversed). */
    public final class PageNavigator {
        public void next() {
            int page = viewPager.mapPosition(viewPager.getCurrentItem());
            viewPager.setCurrentItem(viewPager.mapPosition(page + 1));
        }
    }

    public LayoutDirectionViewPager viewPager;
    public boolean finished;
    public FragmentManager fragmentManager;
    public final PageNavigator pageNavigator = new PageNavigator();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentManager = getParentFragmentManager();
    }

    /** Takes the introduction away. */
    public void finish() {
        if (fragmentManager != null && isAdded()) {
            fragmentManager.beginTransaction().remove(this).commit();
        }
    }

    /** The activity the introduction is shown in. */
    public Context getHostActivity() {
        return requireActivity();
    }
}
