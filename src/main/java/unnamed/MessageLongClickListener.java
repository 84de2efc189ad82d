package unnamed;

import android.view.View;

import com.opera.android.flow.FlowAdapter;

/**
 * A long press on a flow message opens the message's action menu: a text's copy sheet, a link's
 * options, and a file's sheet while the file has one (hasActionMenu: it can be saved or has
 * expired); a text's long press off its links comes here too (LinkLongClickHandler).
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
        return (!(holder instanceof FlowAdapter.FileMessageHolder) || holder.hasActionMenu(item)) && holder.showMenu(item);
    }
}
