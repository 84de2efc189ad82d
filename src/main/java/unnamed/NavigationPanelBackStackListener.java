/*
 * Runs on each fragment back-stack change. It finds the topmost non-dialog fragment that yields a
 * page identity and selects that page's screen as the navigation panel's section. If no fragment
 * yields one, it clears the selection.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.opera.android.BaseBrowserFragment;
import com.opera.android.navigationpanel.NavigationPanelState;

import java.util.List;

public final class NavigationPanelBackStackListener implements FragmentManager.OnBackStackChangedListener
{
    public final NavigationPanelState navigationPanel;

    public NavigationPanelBackStackListener(final NavigationPanelState navigationPanel)
    {
        this.navigationPanel = navigationPanel;
    }

    @Override
    public final void onBackStackChanged()
    {
        NavigationPanelState panelState = this.navigationPanel;
        List<Fragment> fragments = panelState.fragmentManager.getFragments();
        ProfileTab noSection = null;
        PageIdentity currentSection = null;

        // walk from the top of the back stack, skipping dialog fragments
        for (int i = fragments.size() - 1; i >= 0 && currentSection == null; --i)
        {
            Fragment fragment = fragments.get(i);
            if (BaseBrowserFragment.DialogFragmentMixin.isDialogFragment(fragment.getClass()))
            {
                // A dialog never ends the walk, so a section under an open dialog stays the
                // selected one.
                currentSection = null;
            } else
            {
                // A null result keeps the loop going to the fragment below; the first non-null
                // result ends it.
                currentSection = AnalyticsScreenProvider.getPageIdentity(fragment);
            }
        }

        panelState.setSelectedSection(currentSection != null ? (ProfileTab) currentSection.screen : noSection);
    }
}
