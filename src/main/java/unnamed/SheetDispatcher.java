package unnamed;

import android.content.Context;

import com.opera.android.ui.RequestQueue;

/** Puts sheets on an activity's sheet queue, to be shown in turn. */
public final class SheetDispatcher {
    public static final String SHEET_QUEUE_SERVICE = "com.opera.android.ui.SHEET_QUEUE_SERVICE";

    public final RequestQueue queue;

    private SheetDispatcher(RequestQueue queue) {
        this.queue = queue;
    }

    public static SheetDispatcher from(Context context) {
        return new SheetDispatcher((RequestQueue) context.getSystemService(SHEET_QUEUE_SERVICE));
    }

    public void showSheet(SheetPresenter.SheetFactory factory) {
        queue.enqueue(factory);
    }
}
