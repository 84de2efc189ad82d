package com.opera.android.touch;

import android.net.Uri;

import unnamed.ChainedTask;
import unnamed.Mapper;
import unnamed.TaskExecutor;

/**
 * Sends shared URIs to a paired Flow device (ResultHandler4 kind 0): the send step and its
 * follow-up are chained on executor and run through taskQueue.
 */
public final class TouchHandler {

    /** A TaskExecutor that starts a chain with a step and makes the follow-up step of a chain. */
    public interface Executor extends TaskExecutor {
        default <I, O> ChainedTask.ChainBuilder<I, O> startWith(Mapper<I, O> task) {
            return newChain(task);
        }

        default ChainedTask.ChainBuilder<Void, Void> thenRun(Runnable runnable) {
            return postRunnable(runnable);
        }
    }

    /** Runs the chained tasks handed to it, one after another (a new one cancels the one in flight). */
    public static final class TaskQueue {
        private ChainedTask current;

        public final synchronized void enqueue(ChainedTask task) {
            if (current != null) {
                current.cancel();
            }
            current = task;
            task.execute(null, null);
        }
    }

    /** Delivers a URI to the device with this id. */
    public interface UriSender {
        void sendUri(long peerId, Uri uri);
    }

    public final Executor executor;
    public final TaskQueue taskQueue;
    public final UriSender sender;

    public TouchHandler(Executor executor, TaskQueue taskQueue, UriSender sender) {
        this.executor = executor;
        this.taskQueue = taskQueue;
        this.sender = sender;
    }
}
