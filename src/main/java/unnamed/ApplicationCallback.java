/*
 * Receives an event result and hands it, together with the application, to a task posted on the
 * main thread.
 */
package unnamed;

import com.opera.android.OperaApplication;
import com.opera.android.utilities.MainThread;
import com.opera.api.Callback;

public final class ApplicationCallback implements Callback
{
    public final OperaApplication application;

    public ApplicationCallback(OperaApplication application)
    {
        this.application = application;
    }

    @Override
    public final void onResult2(Object value)
    {
        // The cast throws ClassCastException if the result is not an AppEvent.
        AppEvent event = (AppEvent) value;
        int i = OperaApplication.FLAGS_NONE;
        OperaApplication app = application;
        // Posting the task means the work runs on the main thread, whatever thread delivered the
        // result.
        MainThread.post(new AppTask(app, 7, event));
    }
}
