/*
 * Dispatches on an id fixed at construction to one of several unrelated jobs, casting the three
 * stored arguments to whatever that job needs, so each argument's meaning depends on the id. The
 * jobs forward an address normalization to autofill, record an install event at most once per
 * application id, finish a custom-tab login, and run one link of a task chain before handing its
 * result to the next link or a final runnable. A value of the wrong type for the chosen id fails
 * with ClassCastException only when run is called.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.melritra.login.CustomTabLoginMethodHandler;
import com.melritra.login.LoginClient;
import com.opera.android.autofill.AutofillManager;

import java.util.concurrent.TimeUnit;

/**
 * Runs one of several unrelated small tasks with up to three arguments; {@code taskId} selects which.
 */
public final class BundledTaskRunnable implements Runnable {

    /**
     * First operand of the selected job: the autofill manager, context, login handler, item holder
     * or chained task.
     */
    public final Object firstArg;
    
    public final Object secondArg;

    public final Object thirdArg;
    
    /**
     * Ids 0 to 3 pick specific jobs; every other value runs the chained-task branch.
     */
    public final int taskId;
    
    public BundledTaskRunnable(int taskId, Object firstArg, Object secondArg, Object thirdArg) {
        this.taskId = taskId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 3:
                ((AutofillManager)(this.firstArg)).normalizeAddress((String)this.secondArg,
                        (AutofillManager.NormalizedAddressRequestDelegate)this.thirdArg);
                break;
            case 0:
                Context context = (Context) this.firstArg;
                String sharedPreferencesName = (String) this.secondArg;
                String applicationId = (String) this.thirdArg;
                // The whole job is skipped while Logger3 flags EventProcessor as crashing, and any
                // Throwable inside is passed to Logger3 for that class instead of escaping run.
                if (!Logger3.isCrashing(EventProcessor.class)){
                    try {
                        SharedPreferences sharedPreferences = context.getSharedPreferences(sharedPreferencesName, 0);
                        // The key joins a fixed prefix with the application id, so each id keeps
                        // its own timestamp and a zero or absent value means not yet reported.
                        String pingKey = ObjectUtils.stringPlus("pingForOnDevice", applicationId);
                        // Only report the install once per key.
                        if (sharedPreferences.getLong(pingKey, 0) == 0) {
                            OnDeviceProcessor processor = OnDeviceProcessor.INSTANCE;
                            if (!Logger3.isCrashing(OnDeviceProcessor.class)) {
                                try {
                                    processor.sendEvent(OnDeviceProcessor.EventType.MOBILE_APP_INSTALL, applicationId, EmptyLists.EMPTY);
                                } catch (Throwable e) {
                                    Logger3.handleThrowable(OnDeviceProcessor.class, e);
                                }
                            }
                            // The timestamp is written even when sendEvent was skipped or threw,
                            // so a later run with the same id does nothing; apply writes
                            // asynchronously.
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putLong(pingKey, System.currentTimeMillis());
                            editor.apply();
                        }
                    } catch (Throwable e) {
                        Logger3.handleThrowable(EventProcessor.class, e);
                    }
                }
                break;
            case 1:
                final CustomTabLoginMethodHandler customTabLoginMethodHandler = (CustomTabLoginMethodHandler)(firstArg);
                final Bundle bundle = (Bundle)(thirdArg);
                final LoginClient.Request request = (LoginClient.Request)(secondArg);
                try {
                    // If i throws BaseException, n is still called, but with a null bundle and the
                    // exception in place of the success arguments.
                    customTabLoginMethodHandler.i(bundle, request);
                    customTabLoginMethodHandler.n(request, bundle, null);
                }
                catch (BaseException ex) {
                    customTabLoginMethodHandler.n(request, null, ex);
                }
                break;
            case 2:
                final MediaSourceHolder.ItemHolder itemHolder = (MediaSourceHolder.ItemHolder)(firstArg);
                itemHolder.getClass();
                throw null;
            default:
                final ChainedTask chainedTask = (ChainedTask)(firstArg);
                final Runnable runnable = (Runnable)(thirdArg);
                // The function result for secondArg goes to the next link with zero delay. When
                // the next link is missing or cancelled, the final runnable runs instead, but only
                // if it is non-null and this task is not cancelled.
                Object t = chainedTask.taskFunction.compute(secondArg);
                final ChainedTask next = chainedTask.next;
                if (next != null && !next.isCancelled()) {
                    chainedTask.next.schedule(t, 0L, TimeUnit.MILLISECONDS, runnable);
                }
                else if (runnable != null && !chainedTask.isCancelled()) {
                    runnable.run();
                }
                break;
        }
    }

}
