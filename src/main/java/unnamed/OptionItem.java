/*
 * A sheet that shows an optional title above a list of option rows, one row per MenuEntry.
 * createView inflates the sheet and creates the OptionViewHolder around its options container.
 * addOption appends rows through that holder, so createView must run first or optionViewHolder is
 * still null. Subclasses decide which entry shows a check mark and what a click does, and every
 * click also closes the sheet.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.browser.operb.R;
import com.opera.android.custom_views.LayoutDirectionFrameLayout;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.ui.UiRequestCoordinator;

public abstract class OptionItem extends SheetPresenter {
    public final String title;
    public OptionItem.OptionViewHolder optionViewHolder;
    /**
     * Chooses the larger row layout, which also shows each entry's description after its title.
     */
    public final boolean bigLayout;

    public OptionItem(SheetHost host, String title, boolean bigLayout) {
        super(host);
        this.title = title;
        this.bigLayout = bigLayout;
    }

    @Override
    public View createView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        OptionSheetBinding settingsSheetOptionsBinding = OptionSheetBinding.inflate(inflater);

        optionViewHolder = new OptionItem.OptionViewHolder(inflater, (LinearLayout) settingsSheetOptionsBinding.optionsContainer, bigLayout);
        StylingTextView titleView = (StylingTextView) settingsSheetOptionsBinding.title;
        // isEmpty treats both null and "" as no title, so the title view is removed from the
        // layout rather than left blank.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }

        return (LayoutDirectionFrameLayout) settingsSheetOptionsBinding.root;
    }

    public final void addOption(MenuEntry menuEntry) {
        // Rows added this way are always enabled.
        optionViewHolder.bindOption(menuEntry,true);
    }

    public abstract boolean isOptionChecked(MenuEntry menuEntry);

    public abstract void onOptionClicked(MenuEntry menuEntry);

    public final class OptionViewHolder {
        public final LayoutInflater inflater;
        public final ViewGroup container;
        public final boolean big;

        public OptionViewHolder(LayoutInflater inflater, LinearLayout container, boolean big) {
            this.inflater = inflater;
            this.container = container;
            this.big = big;
        }

        public final void bindOption(final MenuEntry menuEntry, boolean enabled) {
            int layoutId = big ? R.layout.settings_sheet_option_big : R.layout.settings_sheet_option;

            // The row is inflated without attaching so it picks up the container's layout params.
            // It is then appended, so rows appear in the order addOption was called.
            View row = inflater.inflate(layoutId, container, false);

            container.addView(row);

            ImageView iconView = row.findViewById(com.vellatec.R.id.icon);
            int iconResId = menuEntry.getIcon();
            // An icon id of 0 means the entry has no icon, so the icon view is removed and takes
            // no space.
            if (iconResId != 0) {
                iconView.setImageResource(iconResId);
            } else {
                iconView.setVisibility(View.GONE);
            }

            TextView textView = row.findViewById(com.vellatec.R.id.title);

            CharSequence labelDescription;
            // Only big rows show descriptions. A description id of 0 means none, so just the title
            // is used. Otherwise TitleFormatter joins the title with the description string.
            if (big) {
                Resources resources = getContext2().getResources();
                if (menuEntry.getDescription() == 0) {
                    labelDescription = menuEntry.resolveTitle(resources);
                } else {
                    labelDescription = TitleFormatter.appendDescription(
                            getContext2(), menuEntry.resolveTitle(resources), resources.getString(menuEntry.getDescription()));
                }
            } else {
                labelDescription = menuEntry.resolveTitle(textView.getResources());
            }
            textView.setText(labelDescription);

            // INVISIBLE rather than GONE keeps the check mark's space on every row, so unchecked
            // rows stay aligned with checked ones. The state is read once when the row is bound.
            int checkedViewVisibility = isOptionChecked(menuEntry) ? View.VISIBLE : View.INVISIBLE;
            row.findViewById(R.id.check).setVisibility(checkedViewVisibility);
            row.setEnabled(enabled);
            // The listener captures this row's entry, so each click reports its own entry; the
            // picked option's action is taken and the sheet closes.
            row.setOnClickListener(new ActionClickListener(view -> {
                onOptionClicked(menuEntry);
                dismissWith(UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION);
            }));
        }
    }
}
