/*
 * A text view that keeps its own checked flag and shows a box drawable whose look follows the
 * Android checked state. The constructor reads the box placement, the initial checked value and
 * the box drawable from styled attributes, then wraps the drawable in the inner CheckDrawable and
 * places it at the start or the end. setChecked is the single path that changes the flag: it
 * refreshes the drawable state so that onCreateDrawableState can add state_checked, then notifies
 * the listener. toggle and performClick both route through it.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.SoundEffectConstants;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Checkable;

import com.vellatec.R;

import unnamed.DrawableUtils2;
import unnamed.DrawableWrapper2;
import unnamed.FaqItemStyleable;

public class CheckBox extends StylingTextView implements Checkable {
    /**
     * Merged into the drawable state only while checked, so the box drawable can pick its checked
     * look.
     */
    public static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    /**
     * Called only when the value really changes, never on a repeated setChecked with the same
     * value.
     */
    public OnCheckedChangeListener listener;
    public boolean checked;
    // 1 and 4: box at the start, 2: box at the end, 3: no box
    public int boxType;
    /**
     * Stays null for box type 3 or when the drawable lookup returns null, which is why
     * drawableStateChanged checks it.
     */
    public CheckDrawable boxDrawable;

    public CheckBox(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.checkboxStyle);
        setClickable(true);
        setFocusable(true);
        boxType = 1;
        TypedArray styledAttrs = context.obtainStyledAttributes(
                attrs, FaqItemStyleable.CheckBox, R.attr.checkboxStyle, 0);
        boxType = styledAttrs.getInteger(1, boxType);
        boolean checked = styledAttrs.getBoolean(2, false);
        // This runs before any listener can be set, so no callback fires here, and a false value
        // changes nothing because the field already starts false.
        setChecked(checked);
        int boxDrawable = styledAttrs.getResourceId(0, 0);
        // A missing drawable is rejected for every box type except 3, and the throw happens before
        // the attributes are recycled.
        if (boxType != 3 && boxDrawable == 0) {
            throw new IllegalArgumentException("Specify a box drawable");
        }
        styledAttrs.recycle();
        if (boxType != 3) {
            Drawable d = DrawableUtils2.getDrawable(getContext(), boxDrawable);
            if (d != null) {
                // mutate gives this view its own drawable state, so checked changes don't leak
                // into other views that load the same resource.
                d = d.mutate();
                this.boxDrawable = new CheckDrawable(d);
                // Types 1 and 4 pass the box as the first argument and type 2 as the second; any
                // other value places the box nowhere.
                setDrawables(
                        boxType == 1 || boxType == 4 ? this.boxDrawable
                                : null,
                        boxType == 2 ? this.boxDrawable : null);
            }
        }
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        if (boxDrawable != null) {
            boxDrawable.invalidateSelf();
        }
    }

    @Override
    public final boolean isChecked() {
        return checked;
    }

    @Override
    public final void setChecked(boolean newChecked) {
        // A duplicate value returns early, with no state refresh and no callback.
        if (checked == newChecked) return;
        checked = newChecked;
        refreshDrawableState();
        if (listener != null) {
            listener.onCheckedChanged(this);
        }
    }

    @Override
    public final void toggle() {
        setChecked(!isChecked());
    }

    @Override
    public final int[] onCreateDrawableState(int extraSpace) {
        if (isChecked()) {
            // extraSpace + 1 reserves the slot that mergeDrawableStates fills with state_checked;
            // without it the merged array would be too small.
            return mergeDrawableStates(super.onCreateDrawableState(extraSpace + 1),
                    CHECKED_STATE_SET);
        } else {
            return super.onCreateDrawableState(extraSpace);
        }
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
    public final boolean performClick() {
        // The state flips before super.performClick, so any click listener already sees the new
        // value.
        toggle();
        boolean handled = super.performClick();
        if (!handled) {
            // View only makes a sound effect if the onClickListener was
            // called, so we'll need to make one here instead.
            playSoundEffect(SoundEffectConstants.CLICK);
        }
        return handled;
    }

    public final class CheckDrawable extends DrawableWrapper2 {
        public CheckDrawable(Drawable drawable) {
            super(drawable);
        }

        @Override
        public final void draw(Canvas canvas) {
            int count = canvas.save();
            // Align the box with the first line of multi-line text
            if (boxType == 4 && getLineCount() > 1) {
                // Example: first-line bottom 60, line spacing extra 10, box height 20 gives (60 -
                // 10 - 20) / 2 = 15; layout height 120 gives (120 - 20) / 2 = 50; dy = 15 - 50 =
                // -35, moving the box up from the centred position to sit beside the first line.
                int dy = getLayout().getLineBottom(0) - Math.round(getLineSpacingExtra())
                        - getIntrinsicHeight();
                dy /= 2;
                dy -= (getLayout().getHeight() - getIntrinsicHeight()) / 2;
                canvas.translate(0, dy);
            }
            super.draw(canvas);
            // Restoring to the saved count undoes the translation, so text drawn afterwards is not
            // shifted.
            canvas.restoreToCount(count);
        }

        @Override
        public final Drawable mutate() {
            if (drawable != null) {
                // The wrapped drawable is mutated first and then the wrapper's own mutate runs.
                drawable.mutate();
            }
            return super.mutate();
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CheckBox view);
    }
}
