package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.reflect.KProperty;

/**
 * A page listing items under a header (RouteHandler kind 8 shows its ItemListViewState): the
 * header and list are hidden while there are no items; the adapter is made on first use.
 */
public class ItemListFragment extends Fragment {
    public static final KProperty<Object>[] PROPERTIES;

    static {
        KProperty[] properties = new KProperty[1];
        properties[0] = new kotlin.jvm.internal.PropertyReference1Impl(ItemListFragment.class, "binding",
                "getBinding()Lunnamed/ItemListBinding;", 0);
        PROPERTIES = properties;
    }

    public ItemsAdapter adapter;
    public ItemListBinding binding;

    public final ItemListBinding getBinding() {
        return this.binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView header = new TextView(inflater.getContext());
        RecyclerView list = new RecyclerView(inflater.getContext());
        root.addView(header);
        root.addView(list);
        this.binding = new ItemListBinding(root, header, list);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.adapter = null;
        this.binding = null;
    }
}
