package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A sheet of actions on one item (CopyTextMenu: a flow text message): a header the subclass
 * builds, then one row per added item (title and icon); a tap on a row runs its listener.
 */
public abstract class ContextMenuSheet<T> extends SheetPresenter {
    public final T item;
    public View header;
    public final List<View> itemViews = new ArrayList<>();

    public ContextMenuSheet(SheetHost host, T item) {
        super(host);
        this.item = item;
    }

    /** Keeps the header the item rows go below; the item has no icon of its own, so none is shown. */
    public final void bindIcon(View header, StylingImageView icon) {
        this.header = header;
        icon.setVisibility(View.GONE);
    }

    public final void addItem(int titleRes, int iconRes, View.OnClickListener listener) {
        StylingTextView row = new StylingTextView(getContext2());
        row.setText(titleRes);
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0);
        row.setMinHeight((int) (48 * getContext2().getResources().getDisplayMetrics().density));
        row.setOnClickListener(listener);
        itemViews.add(row);
    }

    /** Puts the added rows below the header, in the order they were added. */
    public final void finishItems() {
        ViewGroup parent = (ViewGroup) header.getParent();
        for (View row : itemViews) {
            parent.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
