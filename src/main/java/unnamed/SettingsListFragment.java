package unnamed;

import com.opera.android.custom_views.FadingRecyclerView;

/**
 * A settings screen whose content is one list (viewBinding.list, set when the list is attached),
 * from which the user picks an entry; committing the pick closes the screen.
 */
public abstract class SettingsListFragment extends TitledFragment {
    /** The list screen's views. */
    public static final class ViewBinding {
        public final FadingRecyclerView list;

        public ViewBinding(FadingRecyclerView list) {
            this.list = list;
        }
    }

    public ViewBinding viewBinding;

    public SettingsListFragment(int titleRes) {
        super(titleRes);
    }

    @Override
    public void onContentAttached(FadingRecyclerView recyclerView) {
        super.onContentAttached(recyclerView);
        viewBinding = new ViewBinding(recyclerView);
    }

    /** The pick is done: the screen closes (a subclass passes the pick on first). */
    public void commitPendingChoice() {
        closeDialog();
    }
}
