package unnamed;

import android.view.View;

import com.opera.android.history.HistoryBaseViewHolder;
import com.opera.android.history.HistoryItemHost;

/**
 * Base for history rows, acting through the list that holds them (host). Subclasses supply the
 * two actions.
 */
public abstract class HistoryItemHolder extends HistoryBaseViewHolder {
    public static final int TYPE;
    public final HistoryItemHost host;

    static {
        TYPE = 0;
    }

    public HistoryItemHolder(View view, SelectionController selectionController, HistoryItemHost host) {
        super(view, selectionController);
        this.host = host;
        // Taps go through ClickListeners.wrap; long presses are attached directly.
        view.setOnClickListener(ClickListeners.wrap(new ActionClickListener4(this, 12)));
        view.setOnLongClickListener(new HistoryLongClickListener(this));
    }

    public abstract void onPrimaryAction();

    public abstract void onSecondaryAction();
}
