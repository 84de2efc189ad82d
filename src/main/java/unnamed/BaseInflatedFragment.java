package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import com.browser.operb.R;
import com.opera.android.BaseBrowserFragment;

/**
 * Base class for browser fragments whose content is
 * inflated from a layout resource.
 */
public abstract class BaseInflatedFragment extends BaseBrowserFragment {
    public static final int DEFAULT_FLAGS = 0;

    public BaseInflatedFragment() {
        // Uses the secure_dns title, with the menu left as the forMenu(5) config sets it.
        super(createConfig(R.string.secure_dns));
    }

    public BaseInflatedFragment(@StringRes int titleRes, int menuRes) {
        super(createConfig(titleRes, menuRes));
    }

    /**
     * Inflates the layout with {@link #getLayoutResId()} into the given container.
     *
     * @param inflater  The layout inflater.
     * @param container A view group to inflate into.
     */
    @Override
    public final void inflateContainer(LayoutInflater inflater, ViewGroup container) {
        // Final, so subclasses change inflation only through getLayoutResId and inflateLayout.
        inflateLayout(inflater, getLayoutResId(), container);
    }

    /**
     * Provide the layout resource id for the fragment.
     *
     * @return Resource id for the layout to use for this fragment.
     */
    @LayoutRes public abstract int getLayoutResId();

    /**
     * Inflates the layout into the container.
     * The default implementation simply delegates to {@link LayoutInflater#inflate(int, ViewGroup)}
     *
     * @param inflater The layout inflater.
     * @param layoutResId The resource id of the layout.
     * @param container Parent container to inflate into.
     */
    public void inflateLayout(LayoutInflater inflater, @LayoutRes int layoutResId,
                                 ViewGroup container) {
        // With a non-null container, this two-argument inflate attaches the new views to it.
        inflater.inflate(layoutResId, container);
    }

    private static BaseBrowserFragment.Config createConfig(@StringRes int titleRes) {
        BaseBrowserFragment.Config config = BaseBrowserFragment.Config.Builder.forMenu(5).config;
        config.titleRes = titleRes;
        return config;
    }

    private static BaseBrowserFragment.Config createConfig(@StringRes int titleRes, int menuRes) {
        // menuRes is set after the title and replaces whatever the forMenu(5) config held.
        BaseBrowserFragment.Config config = createConfig(titleRes);
        config.menuRes = menuRes;
        return config;
    }
}
