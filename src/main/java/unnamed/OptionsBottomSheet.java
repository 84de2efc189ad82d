package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.browser.operb.R;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.ui.UiRequestCoordinator;

/**
 * A bottom sheet of options for one item (a link, a flow message): the subclass inflates its
 * header and hands the options list to setupLayout, then adds one row per option; choosing an
 * option closes the sheet and runs it.
 */
public abstract class OptionsBottomSheet<T> extends SheetPresenter {
    /** The item the options are for. */
    public final T entry;
    public LinearLayout optionsLayout;
    public StylingImageView iconView;

    public OptionsBottomSheet(SheetHost host, T entry) {
        super(host);
        this.entry = entry;
    }

    /** Keeps the options list the rows go into and shows the item's icon. */
    public final void setupLayout(LinearLayout options, StylingImageView icon) {
        this.optionsLayout = options;
        this.iconView = icon;
        onBindIcon(icon);
    }

    /** Shows the item's icon in the header; the default leaves the layout's icon. */
    public void onBindIcon(StylingImageView icon) {
    }

    /** Adds a row with the option's title and icon; a tap closes the sheet, then runs the action. */
    public final void addOption(int titleRes, int iconRes, Runnable action) {
        View row = LayoutInflater.from(optionsLayout.getContext()).inflate(R.layout.sheet_option, optionsLayout, false);
        ((TextView) row.findViewById(R.id.title)).setText(titleRes);
        ((StylingImageView) row.findViewById(R.id.icon)).setImageResource(iconRes);
        row.setOnClickListener(v -> {
            dismissWith(UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION);
            action.run();
        });
        optionsLayout.addView(row);
    }

    /** Called after the last option: a sheet left with no option shows no empty options list. */
    public final void finishOptions() {
        optionsLayout.setVisibility(optionsLayout.getChildCount() == 0 ? View.GONE : View.VISIBLE);
    }
}
