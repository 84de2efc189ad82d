/*
 * Item click listener that records the clicked position in the SpinnerHolder and then reports it
 * to a selection listener.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerItemClickListener implements AdapterView.OnItemClickListener {
    public final SpinnerHolder adapterHolder;
    public final SpinnerHolder.SelectionListener selectionListener;

    public SpinnerItemClickListener(SpinnerHolder holder, SpinnerHolder.SelectionListener listener) {
        this.adapterHolder = holder;
        this.selectionListener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Written before the listener runs, so onSelected already sees the new selectedPosition.
        this.adapterHolder.selectedPosition = position;
        this.selectionListener.onSelected(position);
    }
}
