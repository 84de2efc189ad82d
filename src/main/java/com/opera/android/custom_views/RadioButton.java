/*
 * A checkable text view that acts as a radio button. Checking it refreshes its drawable state,
 * informs the owning OperaRadioGroup through groupListener, and unchecks every other RadioButton
 * found under the same parent. Clicks can only check it; unchecking comes from setChecked(false)
 * calls made by the group or by a sibling that is being checked. Accessibility events and node
 * info report the same checked flag that drives the drawable state.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Checkable;

import unnamed.FaqItemStyleable;
import unnamed.ViewUtils;

public class RadioButton extends StylingTextView implements Checkable {

    /**
     * State set merged into the drawable state while the button is checked, so state-list
     * drawables can show the checked look.
     */
    public static final int[] CHECKED_STATE = new int[]{android.R.attr.state_checked};

    /** Listener of the group this button belongs to. */
    public GroupListener groupListener;

    /**
     * Read by isChecked and the accessibility methods; change it only through setChecked, so the
     * drawables and the group stay in step.
     */
    public boolean checked;

    public RadioButton(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.radioButtonStyle);
        // The button's mark is its start drawable; each button gets its own copy of its state.
        Drawable mark = getCompoundDrawablesRelative()[0];
        if (mark != null) {
            mark.mutate();
        }

        setClickable(true);
        setFocusable(true);

        TypedArray a = context.obtainStyledAttributes(attrs, FaqItemStyleable.RadioButton, android.R.attr.radioButtonStyle, 0);
        // The styled checked attribute (index 0, default false) goes through setChecked, so the
        // drawable state and the group are updated just as for any later change.
        setChecked(a.getBoolean(0, false));
        a.recycle();
    }

    @Override
    public final boolean isChecked() {
        return checked;
    }

    @Override
    public final int[] onCreateDrawableState(int extraSpace) {
        // When checked, the parent is asked for one extra slot so that mergeDrawableStates has
        // room to append the checked state.
        return isChecked() ? View.mergeDrawableStates(super.onCreateDrawableState(extraSpace + 1), CHECKED_STATE) : super.onCreateDrawableState(extraSpace);
    }

    @Override
    public final void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setChecked(checked);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setChecked(checked);
    }

    @Override
    public boolean performClick() {
        // Toggling before super.performClick means click listeners already see the new checked
        // state. super.performClick plays the click sound itself when a listener handles the
        // click, so the sound is played here only when it returned false.
        toggle();
        boolean result = super.performClick();
        if (!result) {
            playSoundEffect(SoundEffectConstants.CLICK);
        }
        return result;
    }

    @Override
    public final void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
            if (groupListener != null) {
                OperaRadioGroup.CheckedListener gl = (OperaRadioGroup.CheckedListener) groupListener;
                final OperaRadioGroup rg = gl.owner;
                // The group tracks buttons by id; when this button sits inside an
                // OperaRadioButton, the wrapper's id is used instead.
                final int id = getParent() instanceof OperaRadioButton ? ((View)getParent()).getId() : getId();
                // The group's updating flag guards against re-entry: while the group unchecks its
                // previous button, that button's setChecked(false) comes back here and skips both
                // branches. An outside uncheck of the group's current button clears the group to
                // NO_ID.
                if (!rg.updating && !checked) {
                    if (rg.checkedId == id) {
                        rg.setCheckedId(View.NO_ID);
                    }
                } else if (!rg.updating) {
                    rg.updating = true;
                    if (rg.checkedId != View.NO_ID) {
                        rg.setCheckedStateForView(rg.checkedId, false);
                    }
                    rg.updating = false;
                    rg.setCheckedId(id);
                }
            }
            // This also runs without a group. Each unchecked sibling passes through setChecked
            // again, but because it is now false it does not visit its siblings, so there is no
            // loop.
            if (checked && getParent() != null) {
                // Uncheck the other radio buttons
                ViewUtils.visitViews((View) getParent(), RadioButton.class, button -> { if (button != this) button.setChecked(false); });
            }
        }
    }

    @Override
    public final void toggle() {
        // Only checks; a checked radio button stays checked when clicked again.
        if (!isChecked()) {
            setChecked(true);
        }
    }

    public interface GroupListener {
    }
}
