/*
 * Sends work to the main (UI) looper and holds one shared Dispatcher2, built from a main-looper
 * scheduler and two scheduled thread pools of 3 and 6 threads. The static helpers post, delay,
 * cancel and run tasks through one main-looper Handler. HandlerScheduler wraps each task in a
 * Message so that a delayed task can be cancelled later through the Handle it returns. Each alias
 * field points to the same Dispatcher2 or Handler object, so callers can use any of them.
 */
package com.opera.android.utilities;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.Dispatcher2;

public final class MainThread {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final Dispatcher2 dispatcher = new Dispatcher2(
            new HandlerScheduler(),
            new ScheduledExecutor(Executors.newScheduledThreadPool(3)),
            new ScheduledExecutor(Executors.newScheduledThreadPool(6)));

    /** The dispatcher, under the names its callers read it by. */
    public static final Dispatcher2 executor = dispatcher;
    public static final Dispatcher2 EXECUTOR = dispatcher;
    public static final Dispatcher2 DISPATCHER = dispatcher;
    public static final Dispatcher2 removeCallbacks = dispatcher;
    public static final Dispatcher2 INSTANCE = dispatcher;

    /**
     * Same Handler instance as mainHandler, so a callback posted through one can be removed
     * through the other.
     */
    public static final Handler handler = mainHandler;

    public static void post(Runnable task) {
        mainHandler.post(task);
    }

    public static boolean postDelayed(Runnable task, long delay) {
        return mainHandler.postDelayed(task, delay);
    }

    /**
     * Removes only tasks posted to mainHandler. Tasks scheduled through HandlerScheduler use that
     * class's own Handler and are stored as message objects, not callbacks, so this call does not
     * reach them.
     */
    public static void removeCallbacks(Runnable task) {
        mainHandler.removeCallbacks(task);
    }

    /**
     * Behaves exactly like removeCallbacks above.
     */
    public static void cancel(Runnable task) {
        mainHandler.removeCallbacks(task);
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * On the main looper the task runs inline and finishes before this returns. From any other
     * thread it is queued and this returns at once.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }

    public static final class HandlerScheduler implements Scheduler, Handler.Callback {
        public final Handler handler;

        public HandlerScheduler() {
            handler = new Handler(Looper.getMainLooper(), this);
        }

        @Override
        public boolean handleMessage(Message msg) {
            // Consumes only messages built by schedule (what 1 carrying a Runnable). Returning
            // false for any other message lets the Handler fall back to its default handling.
            if (msg.what == 1 && msg.obj instanceof Runnable) {
                ((Runnable)msg.obj).run();
                return true;
            }

            return false;
        }

        @Override
        public Handle schedule(Runnable task, long delay, TimeUnit unit) {
            // The task is stored as the message object rather than as a callback, which is what
            // lets cancel find it by what and object.
            Message msg = Message.obtain(handler, 1, task);

            handler.sendMessageDelayed(msg, unit.toMillis(delay));

            return new Handle() {
                private final AtomicBoolean cancelled = new AtomicBoolean();

                @Override
                public boolean cancel(boolean mayInterruptIfRunning) {
                    // getAndSet makes cancel single-shot: a second call returns false even if the
                    // first call removed nothing.
                    if (cancelled.getAndSet(true)) {
                        return false;
                    }

                    // If the message has already run or been removed, cancel returns false, but
                    // isCancelled still returns true from then on.
                    if (!handler.hasMessages(1, task)) {
                        return false;
                    }

                    // removeMessages matches by what and by object identity, so it removes every
                    // pending message for this same Runnable, including ones queued by other
                    // schedule calls.
                    handler.removeMessages(1, task);
                    return true;
                }

                @Override
                public boolean isCancelled() {
                    return cancelled.get();
                }
            };
        }

        @Override
        public void execute(Runnable task) {
            // Zero-delay schedule, so even a call made on the main thread runs the task on a later
            // loop turn, never inline.
            schedule(task, 0, TimeUnit.MILLISECONDS);
        }
    }
}
