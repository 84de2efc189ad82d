package unnamed;

import com.opera.android.OperaApplication;
import com.opera.android.utilities.MainThread;
import com.opera.api.Callback;

public final class ApplicationCallback implements Callback
{
    public final OperaApplication application;

    public ApplicationCallback(OperaApplication paramOperaApplication)
    {
        application = paramOperaApplication;
    }

    /**
     * The argument must be an AppEvent, or a ClassCastException is thrown. The work is posted to
     * the main thread rather than run on the caller's thread.
     */
    @Override
    public final void onResult2(Object paramObject)
    {
        AppEvent event = (AppEvent) paramObject;
        int i = OperaApplication.FLAGS_NONE;
        OperaApplication localOperaApplication = application;
        MainThread.post(new AppTask(localOperaApplication, 7, event));
    }
}
