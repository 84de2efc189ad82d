package unnamed;

import android.view.View;

import com.opera.android.history.HistoryBaseViewHolder;
import com.opera.android.history.HistoryEntry;

/**
 * Base for history rows bound to a single entry fixed at construction. Subclasses supply the two
 * actions.
 */
public abstract class HistoryItemHolder extends HistoryBaseViewHolder {
    public static final int TYPE;
    public final HistoryEntry item2;

    static {
        TYPE = 0;
    }

    public HistoryItemHolder(View view, HistoryActionHandler actionHandler, HistoryEntry entry) {
        super(view, actionHandler);
        this.item2 = entry;
        // Taps go through ClickListeners.wrap; long presses are attached directly.
        view.setOnClickListener(ClickListeners.wrap(new ActionClickListener4(this, 12)));
        view.setOnLongClickListener(new HistoryLongClickListener(this));
    }

    public abstract void onPrimaryAction();

    public abstract void onSecondaryAction();
}
