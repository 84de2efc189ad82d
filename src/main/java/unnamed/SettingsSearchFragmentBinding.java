package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.opera.android.custom_views.FadingRecyclerView;

/**
 * The views of the settings search layout that the fragment keeps: its root and the result list.
 */
public final class SettingsSearchFragmentBinding implements ViewBinding {
    public final LinearLayout root;
    public final FadingRecyclerView list;

    public SettingsSearchFragmentBinding(LinearLayout root, FadingRecyclerView list) {
        this.root = root;
        this.list = list;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
