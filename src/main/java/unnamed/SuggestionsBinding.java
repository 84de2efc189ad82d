package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.custom_views.OperaSwitch;

/** The views of the suggestions section: its on/off toggle, its title and the list of items. */
public final class SuggestionsBinding {
    public final View root;
    public final OperaSwitch toggle;
    public final View title;
    public final RecyclerView list;

    public SuggestionsBinding(View root, OperaSwitch toggle, View title, RecyclerView list) {
        this.root = root;
        this.toggle = toggle;
        this.title = title;
        this.list = list;
    }

    public View getRoot() {
        return root;
    }
}
