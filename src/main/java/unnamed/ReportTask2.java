/*
 * Runnable that carries an upload's entry, request and expected collection to its callback, so
 * that onFinished runs wherever the task is executed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class ReportTask2 implements Runnable {
    public final ReportQueue.Entry parent;
    public final ReportQueue.Entry.Listener callback;
    public final ReportRequest request;
    public final Collection expected;

    public ReportTask2(ReportQueue.Entry parent, ReportQueue.Entry.Listener callback, ReportRequest request, ArrayList expected) {
        this.parent = parent;
        this.callback = callback;
        this.request = request;
        this.expected = expected;
    }

    /**
     * The listener must be a ReportUploader.Upload.Callback, or this cast fails.
     */
    @Override public final void run() {
        ((ReportUploader.Upload.Callback) callback).onFinished(parent, request, expected);
    }
}
