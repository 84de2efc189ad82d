package unnamed;

import android.view.View;

import com.opera.android.flow.FlowAdapter;

/** A long press on a text message off its links: handled as a long press on the message (kind 0). */
public final class LinkLongClickHandler implements View.OnLongClickListener {
    public final FlowAdapter.BaseMessageHolder holder;
    public final int kind;

    public LinkLongClickHandler(FlowAdapter.BaseMessageHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        return holder.root.performLongClick();
    }
}
