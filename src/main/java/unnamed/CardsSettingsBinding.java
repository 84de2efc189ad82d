package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.custom_views.OperaSwitch;

/**
 * The views of fragment_cards_settings: the card list, the save-and-autofill switch, the
 * add-card row and the separator under the list.
 */
public final class CardsSettingsBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView cardsRecyclerView;
    public final OperaSwitch saveSwitch;
    public final RootViewProvider header;
    public final View separator;

    public CardsSettingsBinding(LinearLayout root, RecyclerView cardsRecyclerView, OperaSwitch saveSwitch,
                                RootViewProvider header, View separator) {
        this.root = root;
        this.cardsRecyclerView = cardsRecyclerView;
        this.saveSwitch = saveSwitch;
        this.header = header;
        this.separator = separator;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
