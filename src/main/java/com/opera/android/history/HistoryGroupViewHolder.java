/*
 * Row for a group of visits. bind draws a count badge, title, time span and arrow, and works out
 * which children are selected. In selection mode, onPrimaryAction selects or deselects the
 * children before it opens or closes the group. Opening and closing splice the children into the
 * adapter's items list right after this row. The holder's selectedIds follows the controller's
 * selection for this group's children, and updateSelectAllState turns it into the row's checked
 * state.
 */
package com.opera.android.history;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.browser.operb.R;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.widget.SelectableRelativeLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;

import unnamed.CircleIconBuilder;
import unnamed.ClickListeners;
import unnamed.HistoryItemHolder;
import unnamed.SelectionModel;
import unnamed.SelectionController;
import unnamed.ThemeAttributes;

public final class HistoryGroupViewHolder extends HistoryItemHolder {
    public static final int DEFAULT_STATE = 0;

    public final TextView titleView;
    public final TextView countView;
    public final TextView timespanView;
    public final StylingImageView arrowView;
    /**
     * Ids of this group's children that are in the controller's selection. bind rebuilds it, and
     * onItemSelectionChanged keeps it current.
     */
    public final HashSet<Long> selectedIds = new HashSet<>();
    /**
     * The checked state last passed to J_setChecked, used to skip updates that change nothing. It
     * is separate from the group item's expanded flag, which tracks whether the children are
     * showing.
     */
    public boolean expanded;

    public HistoryGroupViewHolder(
            View itemView, SelectionController selectionTracker, HistoryItemHost itemAdapter) {
        super(itemView, selectionTracker, itemAdapter);
        this.titleView = itemView.findViewById(R.id.history_group_title);
        this.countView = itemView.findViewById(R.id.history_group_count);
        this.timespanView = itemView.findViewById(R.id.history_group_timespan);
        this.arrowView = itemView.findViewById(R.id.history_group_arrow);

        // Tapping the badge icon does the same thing as the row's primary action.
        iconView.setOnClickListener(ClickListeners.wrap(v -> onPrimaryAction()));
    }

    @Override
    public final void bind(HistoryAdapter.HistoryListItem item) {
        super.bind(item);
        HistoryAdapter.HistoryGroupItem groupItem = (HistoryAdapter.HistoryGroupItem) item;

        String iconText = Integer.toString(groupItem.getChildCount());
        Context context = itemView.getContext();
        CircleIconBuilder builder = new CircleIconBuilder(context);
        builder.bgColor = ThemeAttributes.resolveColor(
                context, R.attr.circleIconBgColor, R.color.black_12);
        builder.borderColor = ThemeAttributes.resolveColor(
                context, R.attr.circleIconBorderColor, R.color.black_26);
        builder.borderEnabled = true;
        builder.text = iconText;
        builder.textSizeRes = R.dimen.history_view_circle_icon_text_size;
        builder.textColor = ThemeAttributes.resolveColor(
                context, R.attr.circleIconTextColor, R.color.black_60);

        // The badge shows the child count as text up to 99. Above that it shows "99+" in a smaller
        // size, so 150 children show "99+" and 99 children show "99".
        if (groupItem.getChildCount() > 99) {
            builder.text = "99+";
            builder.textSizeRes = R.dimen.history_view_circle_icon_text_size_smaller;
        }

        setIcon(builder.build());

        // this.item is the same group that super.bind just stored.
        int arrowStateId = ((HistoryAdapter.HistoryGroupItem) this.item).expanded
                ? R.drawable.ic_material_chevron_up
                : R.drawable.ic_material_chevron_down;
        this.arrowView.setImageResource(arrowStateId);

        titleView.setText(groupItem.key);
        Resources resources = this.itemView.getResources();
        // A single time is shown when both ends of the group fall within the same minute.
        Calendar maxCalendar = Calendar.getInstance();
        // Seconds and milliseconds are cleared so that the two times are compared to the minute.
        // For example, 10:04:05 and 10:04:50 both become 10:04:00, so a single time is shown.
        maxCalendar.setTimeInMillis(groupItem.maxTime);
        maxCalendar.set(Calendar.MILLISECOND, 0);
        maxCalendar.set(Calendar.SECOND, 0);
        Calendar minCalendar = Calendar.getInstance();
        minCalendar.setTimeInMillis(groupItem.minTime);
        minCalendar.set(Calendar.MILLISECOND, 0);
        minCalendar.set(Calendar.SECOND, 0);
        HistoryAdapter adapter = (HistoryAdapter) host;
        String timespanText;
        if (maxCalendar.equals(minCalendar)) {
            timespanText = resources.getString(R.string.history_group_at_time,
                    adapter.timeFormat.format(new Date(groupItem.minTime)));
        } else {
            // The newest time goes first, then the oldest.
            timespanText = resources.getString(R.string.history_group_time_span,
                    adapter.timeFormat.format(new Date(groupItem.maxTime)),
                    adapter.timeFormat.format(new Date(groupItem.minTime)));
        }
        timespanView.setText(timespanText);
        String countString = resources.getQuantityString(R.plurals.history_group_count,
                groupItem.getChildCount(), groupItem.getChildCount());
        countView.setText(countString);
        // selectedIds is rebuilt from the controller's selection each time the row binds. For
        // example, with 4 children of which 3 are selected, the size is 3, which does not match 4,
        // so the row is unchecked.
        selectedIds.clear();
        for (HistoryAdapter.HistoryListItem itemChild :
                ((HistoryAdapter.HistoryGroupItem) this.item).children) {
            SelectionModel selectionSet = controller.selection;
            long childId = itemChild.getId();
            if (selectionSet.ids.contains(childId)) {
                selectedIds.add(itemChild.getId());
            }
        }

        // When at least one child is selected, updateSelectAllState(false) applies the state
        // without animation. Since animate is false, it is always applied. When none is selected,
        // the row is reset straight to unchecked.
        if (!selectedIds.isEmpty()) {
            updateSelectAllState(false);
        } else {
            expanded = false;
            J_setChecked(false, false);
        }

        ((SelectableRelativeLayout) itemView).setSelectable(true);
    }

    @Override
    public final void onPrimaryAction() {
        HistoryAdapter.HistoryGroupItem groupItem = (HistoryAdapter.HistoryGroupItem) this.item;
        if (groupItem == null) return;

        if (controller.inSelectionMode) {
            // In selection mode, the click does one of three things. On a collapsed group it
            // selects all children and then falls through to open the group. On an open group that
            // is partly selected it selects all and returns, so the group stays open. On an open
            // group that is fully selected it deselects all and falls through to close the group.
            if (groupItem.expanded) {
                if (selectedIds.size() != ((HistoryAdapter.HistoryGroupItem) this.item).getChildCount()) {
                    selectAll();
                    return;
                }
                for (HistoryAdapter.HistoryListItem child :
                        ((HistoryAdapter.HistoryGroupItem) this.item).children) {
                    long childId = child.getId();
                    SelectionModel selectionSet = controller.selection;
                    // A change is announced only when the id was actually in the selection.
                    if (selectionSet.ids.remove(childId)) {
                        selectionSet.notifySelectionChanged(childId, false);
                    }
                }
                updateSelectAllState(true);
            } else {
                selectAll();
            }
        }

        // Expand or collapse the group's children in the adapter list.
        HistoryAdapter.HistoryGroupItem clickedGroup = (HistoryAdapter.HistoryGroupItem) this.item;
        // The children sit right after the group row. For a row at position 5 with 3 children,
        // opening inserts them at 6 to 8. Closing removes index 6 three times, because the list
        // shifts left after each removal.
        int adapterPosition = getAdapterPosition();
        HistoryAdapter adapter = (HistoryAdapter) host;
        ArrayList items = adapter.items;
        HashSet expandedGroupIds = adapter.expandedGroups;
        if (!clickedGroup.expanded) {
            // The adapter also records open groups by id in expandedGroups.
            expandedGroupIds.add(clickedGroup.getId());
            clickedGroup.expanded = true;
            int insertPosition = adapterPosition + 1;
            items.addAll(insertPosition, clickedGroup.children);
            adapter.notifyItemRangeInserted(insertPosition, clickedGroup.getChildCount());
        } else {
            expandedGroupIds.remove(clickedGroup.getId());
            clickedGroup.expanded = false;
            for (int i = 0; i < clickedGroup.getChildCount(); i++) {
                items.remove(adapterPosition + 1);
            }
            adapter.notifyItemRangeRemoved(adapterPosition + 1, clickedGroup.getChildCount());
        }

        this.arrowView.setImageResource(
                ((HistoryAdapter.HistoryGroupItem) this.item).expanded
                ? R.drawable.ic_material_chevron_up
                : R.drawable.ic_material_chevron_down);
    }

    /**
     * Adds every child id and announces only the ids that were newly added. It then sets the
     * checked state from selectedIds with animation.
     */
    public final void selectAll() {
        for (HistoryAdapter.HistoryListItem visitHolder :
                ((HistoryAdapter.HistoryGroupItem) item).children) {
            SelectionModel selectionSet = controller.selection;
            long visitId = visitHolder.getId();
            if (selectionSet.ids.add(visitId)) {
                selectionSet.notifySelectionChanged(visitId, true);
            }
        }
        updateSelectAllState(true);
    }

    public final void updateSelectAllState(boolean animate) {
        // Checked only when every child is in selectedIds. For example, 3 of 4 gives false and 4
        // of 4 gives true. An animated call is skipped when the state is unchanged.
        boolean selectAll =
                selectedIds.size() == ((HistoryAdapter.HistoryGroupItem) item).getChildCount();
        if (expanded != selectAll || !animate) {
            expanded = selectAll;
            J_setChecked(selectAll, animate);
        }
    }

    @Override
    public final void onSecondaryAction() {
        if (item != null) {
            controller.startSelection();
            onPrimaryAction();
        }
    }

    @Override
    public final void onItemSelectionChanged(long id, boolean isSelected) {
        super.onItemSelectionChanged(id, isSelected);

        if (item == null) return;
        HistoryAdapter.HistoryEntryItem entry =
                (HistoryAdapter.HistoryEntryItem) ((HistoryAdapter) host).itemsById.get(id);
        // The changed id is looked up to find its entry's group. Only a change to one of this
        // group's own children updates selectedIds and the checked state.
        if (this.item.equals(entry.group)) {
            if (isSelected)
                selectedIds.add(id);
            else
                selectedIds.remove(id);

            updateSelectAllState(true);
        }
    }

    /** The row's group toggle, through which a click opens or closes the group (ClickHandler kind 7). */
    public final GroupToggle adapter = new GroupToggle();

    /** Opens or closes the row's group in the list, as onPrimaryAction does outside selection. */
    public final class GroupToggle {
        /**
         * Does the same splice into adapter.items as onPrimaryAction, but without touching the
         * selection or updating the arrow.
         */
        public final void toggleGroup() {
            HistoryAdapter.HistoryGroupItem group = (HistoryAdapter.HistoryGroupItem) item;
            HistoryAdapter list = (HistoryAdapter) host;
            int position = getAdapterPosition();
            if (!group.expanded) {
                list.expandedGroups.add(group.getId());
                group.expanded = true;
                list.items.addAll(position + 1, group.children);
                list.notifyItemRangeInserted(position + 1, group.getChildCount());
            } else {
                list.expandedGroups.remove(group.getId());
                group.expanded = false;
                for (int i = 0; i < group.getChildCount(); i++) {
                    list.items.remove(position + 1);
                }
                list.notifyItemRangeRemoved(position + 1, group.getChildCount());
            }
        }
    }

    /** Shows the group's open state on the row's arrow. */
    public final void refresh() {
        this.arrowView.setImageResource(((HistoryAdapter.HistoryGroupItem) this.item).expanded
                ? R.drawable.ic_material_chevron_up
                : R.drawable.ic_material_chevron_down);
    }
}
