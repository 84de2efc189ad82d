package com.opera.android.browser.payments.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.browser.operb.R;
import com.opera.android.custom_views.LayoutDirectionLinearLayout;

/**
 * One section of the payment sheet: a title row that opens the section, its summary while
 * collapsed, and its body while expanded. Its state is shown by the subclass in updateViews.
 */
public abstract class CollapsibleSection extends LayoutDirectionLinearLayout implements View.OnClickListener {

    public enum State {
        COLLAPSED, EXPANDED, LOADING
    }

    /** The sheet that holds the sections; one section is open at a time. */
    public interface Host {
        void expandSection(CollapsibleSection section);
    }

    public final Host sheet;
    public State state = State.COLLAPSED;
    public TextView titleView;
    /** Shown while collapsed once a choice is made. */
    public TextView hintView;

    public CollapsibleSection(Context context, Host sheet) {
        super(context, null);
        this.sheet = sheet;
        setOrientation(VERTICAL);
    }

    public abstract int getTitleRes();

    /** Shows the section's current state. */
    public abstract void updateViews();

    /** Builds the section's views; the sheet calls it before adding the section. */
    public void bindViews() {
        inflate(getContext(), R.layout.payment_section, this);
        titleView = findViewById(R.id.title);
        titleView.setText(getTitleRes());
        hintView = findViewById(R.id.hint);
        titleView.setOnClickListener(this);
    }

    public void setState(State state) {
        if (this.state == state) {
            return;
        }
        this.state = state;
        updateViews();
    }

    @Override
    public void onClick(View v) {
        sheet.expandSection(this);
    }
}
