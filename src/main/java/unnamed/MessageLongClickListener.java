package unnamed;

import android.view.View;

import com.opera.android.flow.FlowAdapter;

/**
 * A long press on a flow message opens the message's action menu, for messages that have one
 * (a plain click toggles the time label of the others).
 */
public final class MessageLongClickListener implements View.OnLongClickListener {
    public final FlowAdapter.BaseMessageHolder holder;
    public final FeedItem item;

    public MessageLongClickListener(FlowAdapter.BaseMessageHolder holder, FeedItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        return holder.hasActionMenu(item) && holder.showMenu(item);
    }
}
