package unnamed;

import android.view.View;

/** A long press on a history row runs its secondary action (the row toggles its selection). */
public final class HistoryLongClickListener implements View.OnLongClickListener {
    public final HistoryItemHolder holder;

    public HistoryLongClickListener(HistoryItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        holder.onSecondaryAction();
        return true;
    }
}
