package unnamed;

import android.view.View;

import com.opera.android.flow.FlowAdapter;

/** A tap on a text message off its links: handled as a tap on the message (kind 11). */
public final class LinkClickHandler implements View.OnClickListener {
    public final FlowAdapter.BaseMessageHolder holder;
    public final int kind;

    public LinkClickHandler(FlowAdapter.BaseMessageHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        holder.root.performClick();
    }
}
