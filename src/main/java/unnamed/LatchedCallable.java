/*
 * Runs a wrapped Callable, stores its result in a shared ResultHolder and then counts down the
 * holder's latch, so a thread waiting on that latch can read the result afterwards.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

public final class LatchedCallable implements Callable
{
    public final ResultHolder holder;
    public final Callable callable;

    public LatchedCallable( ResultHolder holder, Callable callable )
    {
        this.holder = holder;
        this.callable = callable;
    }

    @Override
    public final Object call() throws Exception
    {
        Callable callable = this.callable;
        ResultHolder holder = this.holder;
        // The latch is read once, before the call, so a latch set on the holder during the call is
        // not counted down.
        Object latch = holder.latch;

        try
        {
            holder.result = callable.call();
        }
        finally
        {
            // Counting down in finally releases waiters even when the callable throws; the
            // exception still propagates and result is left unset.
            if ( latch != null )
            {
                ( (CountDownLatch) latch ).countDown();
            }
        }

        return null;
    }
}
