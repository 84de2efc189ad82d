/*
 * A RecyclerView row holder that can be selected through a shared SelectionController. When the
 * row has an item icon, it becomes a CheckableIcon that switches between the row's own drawable
 * and a tinted check mark on a grey circle. attach registers the holder as a selection and mode
 * listener and syncs its checked state; detach, also called on recycling, unregisters it. From
 * then on, selection changes for this item's id toggle the check with animation, and mode changes
 * recompute whether selection is enabled.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.history.HistoryGroupViewHolder;
import com.opera.android.widget.SelectableRelativeLayout;
import androidx.core.graphics.drawable.DrawableCompat;

public class SelectableViewHolder extends RecyclerView.ViewHolder implements SelectionModel.Listener, SelectionController.ModeListener {
    public static final int DEFAULT_STATE;
    public final SelectionController controller;
    public final ImageView iconView;
    public final CheckableIcon checkIcon;
    /**
     * True between attach and detach; keeps a repeated attach from adding the holder to the
     * listener lists twice.
     */
    public boolean attached;

    static {
        DEFAULT_STATE = 0;
    }

    public SelectableViewHolder(View view, SelectionController controller) {
        super(view);
        this.controller = controller;
        this.iconView = (ImageView) view.findViewById(R.id.item_icon);
        // Rows without item_icon get no check icon, so their checked state shows only through
        // itemView.setSelected.
        if (this.iconView == null) {
            this.checkIcon = null;
            return;
        }
        // Clicks on the icon go through ClickListeners.wrap to a ClickDispatcher bound to this
        // holder.
        this.iconView.setOnClickListener(ClickListeners.wrap(new ClickDispatcher(this, 14)));
        Context context = view.getContext();
        Object lock = ColorCompat.LOCK;
        int checkColor = ColorCompat.Api23.getColor(context, R.color.selected_list_item_check_color);
        Drawable check = DrawableUtils2.getDrawable(context, R.drawable.ic_material_check);
        // The check mark takes the selected-check colour and sits on a grey600 circle.
        DrawableCompat.setTint(check, checkColor);
        CircleIconBuilder iconBuilder = new CircleIconBuilder(context);
        iconBuilder.backgroundColor = R.color.grey600;
        iconBuilder.icon = check;
        Drawable checkedDrawable = iconBuilder.build();
        Context context2 = view.getContext();
        // The checked drawable gets a ripple at its intrinsic size and a focus oval, the same
        // wrapping setIcon gives the normal icon.
        RippleDrawable ripple = FocusDrawables.createRipple(context2, checkedDrawable, checkedDrawable.getIntrinsicWidth(), checkedDrawable.getIntrinsicHeight());
        FocusDrawables.FocusOvalDrawable focusDrawable = new FocusDrawables.FocusOvalDrawable(context2, ripple);
        ImageSwitchAnimator.DrawableState drawableState = new ImageSwitchAnimator.DrawableState(focusDrawable);
        this.checkIcon = new CheckableIcon(this.iconView, drawableState);
        ViewUtils.applyTheme(this.iconView, new ThemeViewUpdater(0));
    }

    public void attach() {
        boolean attached = this.attached;
        SelectionController controller = this.controller;
        // Listeners are registered only on the first attach; a repeated attach just refreshes the
        // displayed state.
        if (!attached) {
            controller.selection.listeners.add(this);
            controller.modeListeners.add(this);
        }
        this.attached = true;
        // Shows the check, without animation, exactly when this item's id is in the current
        // selection.
        J_setChecked(controller.selection.ids.contains(getItemId()), false);
        View view = this.itemView;
        // Only SelectableRelativeLayout rows are told whether they may be selected.
        if (view instanceof SelectableRelativeLayout) {
            ((SelectableRelativeLayout) view).setSelectable(isSelectable());
        }
        updateSelectionEnabled(isSelectionEnabled());
    }

    public boolean isSelectable() {
        return supportsSelection();
    }

    public boolean supportsSelection() {
        // Every holder except HistoryGroupViewHolder supports selection.
        return !(this instanceof HistoryGroupViewHolder);
    }

    public final void setIcon(Drawable drawable) {
        Context context = this.itemView.getContext();
        RippleDrawable ripple = FocusDrawables.createRipple(context, drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSwitchAnimator.DrawableState drawableState = new ImageSwitchAnimator.DrawableState(new FocusDrawables.FocusOvalDrawable(context, ripple));
        CheckableIcon checkIcon = this.checkIcon;
        if (checkIcon != null) {
            // A selected row keeps showing the check; only unchecked rows are switched to the new
            // face at once.
            boolean contains = this.controller.selection.ids.contains(getItemId());
            // The new drawable state replaces the icon's unchecked face; a holder without an icon
            // ignores the call.
            checkIcon.drawableState = drawableState;
            if (!contains) {
                checkIcon.setChecked(false, false);
            }
        }
    }

    public boolean isSelectionEnabled() {
        // Selection is enabled unless the controller is read-only.
        return !this.controller.readOnly;
    }

    public void detach() {
        // Clears the flag first, so a later attach registers the holder again.
        this.attached = false;
        SelectionController controller = this.controller;
        controller.modeListeners.remove(this);
        controller.selection.listeners.remove(this);
    }

    /** The holder is recycled: it stops following the selection (see detach). */
    public void onRecycled() {
        detach();
    }

    /** Hook for reorderable holders: move this holder's item to target's place. Others stay put. */
    public void moveTo(RecyclerView.ViewHolder target) {
    }

    /** Hook for holders with an item menu button: show or hide it. */
    public void setMenuVisible(boolean visible) {
    }

    /**
     * Subclass hook; the base holder does nothing with the flag.
     */
    public void updateSelectionEnabled(boolean enabled) {
    }

    public void J_setChecked(boolean checked, boolean animate) {
        CheckableIcon checkIcon = this.checkIcon;
        if (checkIcon != null) {
            checkIcon.reset();
            checkIcon.setChecked(checked, animate);
        }
        // The row's selected state follows the check, whether or not an icon exists.
        this.itemView.setSelected(checked);
    }

    @Override
    public void onItemSelectionChanged(long id, boolean selected) {
        // Every attached holder hears every change; only the one showing the changed id reacts,
        // with animation.
        if (getItemId() == id) {
            J_setChecked(selected, true);
        }
    }

    @Override
    public void setSelectionModeActive(boolean enabled) {
        // The mode flag itself is ignored; the enabled state is recomputed from the controller.
        updateSelectionEnabled(isSelectionEnabled());
    }
}
