package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.custom_views.OperaSwitch;

/** The views of the saved addresses settings page. */
public final class AddressesSettingsBinding {
    public final LinearLayout root;
    public final View separator;
    public final RecyclerView recyclerView;
    public final OperaSwitch saveSwitch;
    public final RootViewHolder addButton;

    public AddressesSettingsBinding(LinearLayout root, View separator, RecyclerView recyclerView,
            OperaSwitch saveSwitch, RootViewHolder addButton) {
        this.root = root;
        this.separator = separator;
        this.recyclerView = recyclerView;
        this.saveSwitch = saveSwitch;
        this.addButton = addButton;
    }
}
