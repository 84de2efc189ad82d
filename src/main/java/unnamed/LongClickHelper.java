package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Hands a long press on a list's empty area (under no item) to the listener. */
public final class LongClickHelper extends RecyclerView.SimpleOnItemTouchListener {
    private final GestureDetector detector;

    public LongClickHelper(RecyclerView recyclerView, View.OnLongClickListener listener) {
        detector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                if (recyclerView.findChildViewUnder(e.getX(), e.getY()) == null) {
                    listener.onLongClick(recyclerView);
                }
            }
        });
        recyclerView.addOnItemTouchListener(this);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        detector.onTouchEvent(e);
        return false;
    }
}
