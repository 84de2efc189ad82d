/*
 * Long-click listener that opens the holder's menu for one entry, which is fixed when the listener
 * is built.
 */
package unnamed;

import android.view.View;

import com.opera.android.flow.FlowAdapter;

public final class LongClickActionHandler implements View.OnLongClickListener {
    public final FlowAdapter.LinkMessageHolder holder;
    public final TimedLabeledEntry entry;

    public LongClickActionHandler(FlowAdapter.LinkMessageHolder holder, TimedLabeledEntry entry) {
        this.holder = holder;
        this.entry = entry;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.holder.showMenu(this.entry);
        // Returning true marks the long click as consumed.
        return true;
    }
}
