/*
 * Handles a request for a match id and an activity by chaining two steps on a task executor. The
 * first step is submitted through submitMain, and the next delivers to a callback holding the
 * match id and the activity. The chain is linked first and then started with a null input.
 */
package unnamed;

import com.opera.android.BrowserActivity;
import com.opera.android.live_score.ViewMoreCallback;

public final class LiveScoreOpener implements ActivityCallback3 {

    public final ActionForwarder2 scoreRepository;

    public final TaskExecutor requestFactory;

    public final ValueSupplier3<UriSet> listProvider;

    public LiveScoreOpener(
            Dispatcher2 requestFactory,
            ActionForwarder2 scoreRepository,
            ValueSupplier3<UriSet> listProvider)
    {
        this.scoreRepository = scoreRepository;
        this.requestFactory = requestFactory;
        this.listProvider = listProvider;
    }

    @Override
    public final void accept2(long matchId, BrowserActivity activity)
    {
        ViewMoreCallback viewMoreCallback = new ViewMoreCallback(this, matchId, activity);
        SwitchCallback switchCallback = new SwitchCallback(this, 2);
        TaskExecutor executor = requestFactory;
        // The second step must be chained before buildAndRun starts the chain.
        ChainedTask.ChainBuilder builder = executor.submitMain(switchCallback);
        builder.chainTo(executor.deliver(new ActivityCallback2(0, viewMoreCallback)));
        builder.buildAndRun(null);
    }
}
