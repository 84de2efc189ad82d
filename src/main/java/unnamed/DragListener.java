package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Told when a favorite starts being dragged, as it moves (its position), and when it is let go. */
public interface DragListener {
    void onDragStart(RecyclerView.ViewHolder holder);

    void onDragMove(RecyclerView.ViewHolder holder, int x, int y);

    void onDragEnd(RecyclerView.ViewHolder holder);
}
