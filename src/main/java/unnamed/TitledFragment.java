package unnamed;

import com.opera.android.custom_views.FadingRecyclerView;
import com.opera.android.settings.BaseSettingsNewFragment;

/**
 * A settings screen with a toolbar title (and optionally a menu). Made with a title only, its
 * content is a list (binding.recyclerView, filled in onViewCreated); with a title and a menu, the
 * subclass inflates its content in onCreateView; with a layout, the layout is the whole screen and
 * the subclass binds it in onCreateHeader.
 */
public abstract class TitledFragment extends BaseSettingsNewFragment {
    /** The list of a list screen, set when the list is created. */
    public static final class ListBinding {
        public final FadingRecyclerView recyclerView;

        public ListBinding(FadingRecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }
    }

    /** Container style of BaseBrowserFragment.Config that holds a recycler view. */
    private static final int LIST_CONTAINER = 3;

    public final int layoutRes;
    public final boolean list;
    public ListBinding binding;

    public TitledFragment(int titleRes) {
        super(titleRes, 0);
        this.layoutRes = 0;
        this.list = true;
    }

    public TitledFragment(int titleRes, int menuRes) {
        this(0, titleRes, menuRes);
    }

    public TitledFragment(int layoutRes, int titleRes, int menuRes) {
        super(titleRes, menuRes);
        this.layoutRes = layoutRes;
        this.list = false;
    }

    /** These screens have no search item, so nothing asks for a search listener. */
    @Override
    public SearchListener getSearchListener() {
        return null;
    }

    @Override
    public Config getConfig() {
        Config config = super.getConfig();
        if (layoutRes != 0) {
            config.containerType = new Config.LayoutHolder(layoutRes);
        } else if (list) {
            config.containerRes = LIST_CONTAINER;
        }
        return config;
    }

    @Override
    public void onContentAttached(FadingRecyclerView recyclerView) {
        binding = new ListBinding(recyclerView);
    }
}
