/*
 * Works out which adapter positions of a RecyclerView with a LinearLayoutManager are shown above a
 * visibility threshold. visiblePercent measures how much of a view's area is on screen.
 * updateVisibleRange uses it to trim the layout manager's visible range from both ends. It then
 * passes the result to onVisibleRangeChanged, or calls onNoItemVisible if nothing qualifies.
 * Subclasses supply the range callback.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerVisibilityTracker
{
    public final int threshold;
    /**
     * One Range is reused and overwritten on each successful update.
     */
    public final Range range;
    public final Rect visibleRect;

    public RecyclerVisibilityTracker(int threshold)
    {
        this.range = new Range();
        this.visibleRect = new Rect();
        this.threshold = threshold;
    }

    /**
     * Uses the view's on-screen rectangle from getGlobalVisibleRect, and integer division
     * truncates the result. For example, a 100x200 view with 100x50 showing gives 5000*100/20000 =
     * 25.
     */
    public final int visiblePercent(View view)
    {
        if (view == null) return 0;
        Rect rect = this.visibleRect;
        if (view.getGlobalVisibleRect(rect))
        {
            int visibleArea = rect.width() * rect.height();
            int totalArea = view.getWidth() * view.getHeight();
            return visibleArea * 100 / totalArea;
        }
        return 0;
    }

    public abstract void onVisibleRangeChanged(RecyclerView view, int firstVisible, int lastVisible);

    public void onNoItemVisible()
    {
    }

    /**
     * Reports the first and last positions whose visible share is above threshold. If none
     * qualify, or findFirstVisibleItemPosition returns -1, onNoItemVisible is called instead.
     */
    public final void updateVisibleRange(RecyclerView view, LinearLayoutManager layoutManager)
    {
        boolean found = false;
        int first = layoutManager.findFirstVisibleItemPosition();
        if (first != -1)
        {
            int last = layoutManager.findLastVisibleItemPosition();
            do
            {
                // The view must be strictly above the threshold, so with threshold 50 a view
                // exactly half visible does not count.
                if (visiblePercent(layoutManager.findViewByPosition(first)) > this.threshold)
                {
                    // The backward scan stops at first, which is known to qualify, so last never
                    // drops below first.
                    while (last > first && visiblePercent(layoutManager.findViewByPosition(last)) <= this.threshold)
                    {
                        last--;
                    }
                    this.range.first = first;
                    this.range.last = last;
                    found = true;
                    break;
                }
                first++;
            } while (first <= last);
        }
        if (!found)
        {
            onNoItemVisible();
        }
        else
        {
            onVisibleRangeChanged(view, this.range.first, this.range.last);
        }
    }

    public static final class Range
    {
        public int first;
        public int last;
    }
}
