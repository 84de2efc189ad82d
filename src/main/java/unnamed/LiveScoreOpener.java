package unnamed;

import com.opera.android.BrowserActivity;
import com.opera.android.live_score.ViewMoreCallback;

public final class LiveScoreOpener implements ActivityCallback3 {

    public final ActionForwarder2 scoreRepository;

    public final TaskExecutor requestFactory;

    public final ValueSupplier3<UriSet> listProvider;

    public LiveScoreOpener(
            Dispatcher2 paramRequestFactory,
            ActionForwarder2 paramScoreRepository,
            ValueSupplier3<UriSet> paramListProvider)
    {
        scoreRepository = paramScoreRepository;
        requestFactory = paramRequestFactory;
        listProvider = paramListProvider;
    }

    /**
     * The SwitchCallback step is submitted first and the step wrapping ViewMoreCallback is chained
     * after it. The chain is started with a null input.
     */
    @Override
    public final void accept2(long paramLong, BrowserActivity paramBrowserActivity)
    {
        ViewMoreCallback localViewMoreCallback = new ViewMoreCallback(this, paramLong, paramBrowserActivity);
        SwitchCallback localSwitchCallback = new SwitchCallback(this, 2);
        TaskExecutor localExecutor = requestFactory;
        ChainedTask.ChainBuilder localBuilder = localExecutor.submitMain(localSwitchCallback);
        localBuilder.chainTo(localExecutor.deliver(new ActivityCallback2(0, localViewMoreCallback)));
        localBuilder.buildAndRun(null);
    }
}
