/*
 * Shows payment options as rows with radio buttons and keeps those rows in step with a shared
 * OptionAdapter model. While attached, the view observes the adapter and rebuilds its children
 * through syncOptionViews on each change. bindView fills one row from an option. Tapping a row
 * calls select, which updates the selection, moves the owning section to loading or collapsed, and
 * notifies observers so the attached lists redraw.
 */
package com.opera.android.browser.payments.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.DataSetObserver;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.browser.operb.R;
import com.opera.android.custom_views.LayoutDirectionLinearLayout;
import com.opera.android.custom_views.RadioButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.chromium.base.ObserverList;

import unnamed.ClickAction;
import unnamed.ThemeColors;
import unnamed.OptionItem2;
import unnamed.ViewInflater;

public class OptionListView extends LayoutDirectionLinearLayout {
    public static final int DEFAULT_POSITION = 0;

    /**
     * Observed only if set before the view attaches; a model set later is drawn only by an
     * explicit syncOptionViews call.
     */
    public OptionAdapter optionModel;
    public DataSetObserver dataObserver;

    public OptionListCallback listener;

    public OptionListView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // A new observer is made on each attach; detach unregisters it and clears it, so the
        // adapter keeps no reference to a detached list.
        dataObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                syncOptionViews();
            }
        };

        if (optionModel != null) {
            syncOptionViews();
            optionModel.observers.addObserver(dataObserver);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (optionModel != null) {
            optionModel.observers.removeObserver(dataObserver);
        }

        dataObserver = null;
    }

    /**
     * Reuses existing rows: the first min(children, options) are rebound, missing rows are
     * appended, and surplus rows are removed from the end backwards so indices stay valid. E.g. 3
     * rows and 5 options rebinds 0 to 2 and appends 3 and 4; 5 rows and 2 options rebinds 0 and 1,
     * then removes 4, 3 and 2.
     */
    public final void syncOptionViews() {
        if (optionModel == null) { return; }

        final int viewCount = getChildCount();
        final int optionCount = optionModel.options.size();
        final int overlap = Math.min(viewCount, optionCount);

        for (int i = 0; i < overlap; i++) {
            final View v = getChildAt(i);
            final View newView = OptionAdapter.bindView(optionModel, i, v, this);
            if (v != newView) {
                removeViewAt(i);
                addView(newView, i);
            }
        }

        for (int i = overlap; i < optionCount; i++) {
            addView(OptionAdapter.bindView(optionModel, i, null, this));
        }

        for (int i = viewCount - 1; i >= overlap; i--) {
            removeViewAt(i);
        }
    }

    /** Hears the list's rows: a row chosen, or a row's edit button pressed. */
    public interface OptionListCallback {
        void onOptionSelected(String value);

        boolean onEditRequested(String value);
    }

    public static final class OptionAdapter {

        /**
         * The lists showing this adapter; notifyObservers calls each one when the selection
         * changes.
         */
        public final ObserverList<DataSetObserver> observers = new ObserverList<>();

        public List<OptionItem2> options = new ArrayList<>();
        public String selectedValue;
        public String pendingValue;
        public OptionListCallback listener;

        /**
         * Inflates a payment_option row when view is null and otherwise refills the given one, so
         * each call resets every visibility and listener for recycled rows.
         */
        public static View bindView(OptionAdapter adapter, int pos, View view, ViewGroup parent) {
            if (view == null) {
                view = ViewInflater.inflate(parent, R.layout.payment_option, parent, false);
            }

            final TextView titleView = view.findViewById(com.vellatec.R.id.title);
            final TextView messageView = view.findViewById(com.vellatec.R.id.message);
            final ImageView iconView = view.findViewById(com.vellatec.R.id.icon);
            final ImageView editButton = view.findViewById(R.id.edit_button);
            final RadioButton radioButton = view.findViewById(R.id.radio_button);
            final View separator = view.findViewById(R.id.separator);

            final OptionItem2 option = adapter.options.get(pos);

            final CharSequence message = option.getMessage();
            final @DrawableRes int iconRes = option.getIconRes();
            final boolean shouldShowIcon = iconRes != 0;
            final String optionId = option.getId();
            // The edit button shows only for options that are both editable and enabled, and the
            // separator only when an icon sits beside it.
            final boolean shouldShowEdit = adapter.options.get(pos).isEditable() && adapter.options.get(pos).isEnabled();
            final boolean isEnabled = option.isEnabled();
            final Context context = parent.getContext();
            final ColorStateList optionTextColors = isEnabled ? ThemeColors.enabledTextColors(context)
                    : ThemeColors.disabledTextColors(context);

            titleView.setText(option.getTitle());
            titleView.setTextColor(optionTextColors);
            messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
            messageView.setText(message);
            if (shouldShowIcon) {
                iconView.setImageResource(iconRes);
            }
            iconView.setVisibility(shouldShowIcon ? View.VISIBLE : View.GONE);
            separator.setVisibility(shouldShowIcon && shouldShowEdit ? View.VISIBLE : View.GONE);
            editButton.setVisibility(shouldShowEdit ? View.VISIBLE : View.GONE);
            editButton.setOnClickListener(new ClickAction(adapter, 2, optionId));

            // The radio button only mirrors selectedValue and takes no taps itself;
            // jumpDrawablesToCurrentState stops a rebound row from animating its check change.
            radioButton.setClickable(false);
            radioButton.setChecked(optionId.equals(adapter.selectedValue));
            radioButton.jumpDrawablesToCurrentState();
            radioButton.setEnabled(isEnabled);
            // A click on an enabled row selects its option and tells the owning section.
            view.setOnClickListener(clicked -> {
                if (isEnabled) {
                    adapter.select(optionId, false, true);
                }
            });

            return view;
        }

        /**
         * Pending mode only records pendingValue. Otherwise, a real id (not null or
         * "invalid_selection") drives the owning section: a new id sets it to loading and calls
         * onSelected, while the current id with keepOpen collapses it. E.g. tapping the checked
         * row gives changed false and keepOpen true, so the section collapses and no observer
         * fires.
         */
        public void select(String optionId, boolean pending, boolean keepOpen) {
            // Compared with selectedValue even in pending mode.
            final boolean changed = !Objects.equals(selectedValue, optionId);
            if (pending) {
                pendingValue = optionId;
            } else {
                selectedValue = optionId;
                if (optionId != null && !"invalid_selection".equals(optionId)) {
                    // listener must be an OptionSection.Host; its owner is the section this list
                    // belongs to.
                    final OptionSection section = ((OptionSection.Host) listener).owner;
                    if (changed) {
                        section.setState(CollapsibleSection.State.LOADING);
                        section.onSelected(optionId);
                    } else if (keepOpen) {
                        section.setState(CollapsibleSection.State.COLLAPSED);
                    } // else no-op
                }
            }
            if (changed) { notifyObservers(); }
        }

        /**
         * A null id returns null without scanning; otherwise this returns the first option with an
         * equal id, or null.
         */
        public OptionItem2 findOption(String id) {
            if (id == null) { return null; }
            for (OptionItem2 o : options) {
                if (o.getId().equals(id)) { return o; }
            }
            return null;
        }

        public void notifyObservers() {
            for (DataSetObserver o : observers) {
                o.onChanged();
            }
        }

    }

}
