package com.opera.android.ui;

/**
 * Global dialogs. They come before every other queue and show even while fragment transactions
 * are suspended.
 */
public final class DialogQueue extends RequestQueue<DialogFactory> {

    public DialogQueue(UiRequestCoordinator host) {
        super(host);
    }

    /** Holds the sheet on screen for the coordinator. */
    public interface QueueHost extends UiRequestCoordinator.QueueHost {}

    /** Names the request type; DismissReason is its member. */
    public interface Request extends UiRequestCoordinator.UiRequest {}

    public interface UiRequest extends UiRequestCoordinator.UiRequest {}

    /** A dialog of the queue that asks for text (its input reaches an onInput listener with it). */
    public interface Entry extends UiRequestCoordinator.UiRequest {}

    /** Told when a request of the queue is dismissed, with the reason given. */
    public interface Listener {
        void onDismissed(UiRequests.Request request, String reason);
    }

    /** Queues a dialog to be shown (SyncHintCard's dialogs). */
    public final void show(DialogFactory request) {
        enqueue(request);
    }

    /** Queues a request handed in as a UI request (a saved image's follow-up, ResultHandler4 kind 3); it must be a dialog of this queue. */
    public final void show(com.opera.android.ui.UiRequest request) {
        enqueue((DialogFactory) request);
    }
}
