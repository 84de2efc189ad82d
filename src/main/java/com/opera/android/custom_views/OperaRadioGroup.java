package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A group of radio buttons, each a RadioButton or an OperaRadioButton, anywhere below it: at most
 * one is checked; the listener hears the id of the newly checked one.
 */
public class OperaRadioGroup extends LayoutDirectionLinearLayout {
    public int checkedId = View.NO_ID;
    /** Set while the group unchecks the previous button, so its change does not come back here. */
    public boolean updating;
    public OnCheckedChangeListener listener;
    public final CheckedListener checkedListener = new CheckedListener(this);

    public OperaRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                attach(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
    }

    private void attach(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            button.groupListener = checkedListener;
            if (button.isChecked()) {
                checkedId = button.getParent() instanceof OperaRadioButton
                        ? ((View) button.getParent()).getId() : button.getId();
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                attach(group.getChildAt(i));
            }
        }
    }

    /** Checks or unchecks the button with id (or the one an OperaRadioButton with id holds). */
    public void setCheckedStateForView(int id, boolean checked) {
        View view = findViewById(id);
        if (view instanceof OperaRadioButton) {
            view = ((OperaRadioButton) view).binding.radioButton;
        }
        if (view instanceof RadioButton) {
            ((RadioButton) view).setChecked(checked);
        }
    }

    public void setCheckedId(int id) {
        checkedId = id;
        if (listener != null) {
            listener.onCheckedChanged(this, id);
        }
    }

    /** What the group's buttons tell when they are checked. */
    public static final class CheckedListener implements RadioButton.GroupListener {
        public final OperaRadioGroup owner;

        public CheckedListener(OperaRadioGroup owner) {
            this.owner = owner;
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(OperaRadioGroup group, int checkedId);
    }
}
