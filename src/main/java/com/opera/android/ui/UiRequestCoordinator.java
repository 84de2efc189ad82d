/*
 * Central scheduler that decides which queued UI request is shown next. Each queue's enqueue and
 * dismisser lead back to processNextRequest. It checks the queues in a fixed order (global
 * dialogs, sheets, snackbars, bubbles, then tab-bound entries) and stops after the first one it
 * acts on. Only global dialogs may show while fragment transactions are pending or suspended.
 * Bubbles and tab entries also wait while any blocking handle is still referenced. The shown flag
 * records whether anything is on screen and is sent to state listeners when it changes. Nothing is
 * shown until onResumed has run, since idle starts true.
 */
package com.opera.android.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.opera.android.FragmentRequest;
import com.opera.android.bar.OmniBar;
import com.opera.android.bar.OmniButtonView;
import com.opera.android.browser.Tab;
import com.opera.android.bubbleview.BubbleController;
import com.opera.android.bubbleview.BubbleParams;
import com.opera.android.bubbleview.BubbleView;
import com.opera.android.utilities.MainThread;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;

import unnamed.BarStateCallback;
import unnamed.ConcatUtil;
import unnamed.DelayedAction;
import unnamed.NotificationIconView;
import unnamed.Prioritized;
import unnamed.ResumeTask;
import unnamed.SelectionDialogHost;
import unnamed.SheetFragment;
import unnamed.SheetPresenter;

public final class UiRequestCoordinator implements TransactionQueue.QueueOwner, StateObservable {

    /**
     * Bar listener for popups anchored to the omni bar. While it is null, bar popup entries are
     * finished as cancelled.
     */
    public BarStateListener pendingBubble;
    /**
     * While this is null, bubble requests are still polled but are finished as cancelled.
     */
    public BubbleSlot bubbleSlot;
    /**
     * The tab entry on screen together with its popup handle. It is cleared when that entry is
     * dismissed or replaced by a newer tab entry.
     */
    public ActiveRequest activeRequest;
    /**
     * The last value sent to state listeners. setShown notifies only when this changes.
     */
    public boolean shown;
    /**
     * The snackbar queue is skipped while this is false, and false is its initial value.
     */
    public boolean snackbarAllowed;
    /**
     * True until onResumed. While it is true, processNextRequest only refreshes the shown flag.
     */
    public boolean idle = true;
    public final org.chromium.base.ObserverList<StateObservable.StateListener> mStateListeners =
            new org.chromium.base.ObserverList<>();
    public final Context context;
    /**
     * Fragment transaction queue. Its suspend count, its transaction count and its sheet list all
     * hold back requests here.
     */
    public final TransactionQueue dispatcher;
    /**
     * The constructor fills these fields as follows: dialogHost holds the dialog presenter,
     * popupHost the sheet selection host, and bubbleHost the snackbar presenter.
     */
    public final BubbleHost dialogHost;
    public final QueueHost popupHost;
    public final SnackbarPresenter bubbleHost;
    public final DialogQueue dialogQueue;
    public final ToastQueue popupQueue;
    /** The sheet queue (popupQueue) under the name ConnectUriHandler uses. */
    public final ToastQueue popupManager;
    public final ViewRequestQueue snackbarQueue;
    /**
     * Entries here are bound to a tab and are only taken while that tab is current.
     */
    public final TabDialogQueue tooltipQueue;
    public final BubbleRequestQueue bubbleQueue;
    /**
     * Registry of handles from blockUiRequests. isBusy prunes its entries whose listener is gone
     * and reports busy while any remain.
     */
    public final WeakListenerRegistry blockingQueue;
    /** Shows plain messages as system toasts over the context. */
    public final ToastMessages toastQueue = new ToastMessages();

    /** Shows each message as a system toast (long for more than 2 s), as BrowserActivity's toast requests do. */
    public final class ToastMessages {
        public void show(unnamed.ToastMessage message) {
            android.widget.Toast.makeText(context, message.getText(context),
                    message.durationMillis > 2000 ? android.widget.Toast.LENGTH_LONG : android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds every presenter and queue. All queues report back into this coordinator, and the
     * dispatcher's host is wrapped so that each fragment dispatch first dismisses any bubble.
     */
    public UiRequestCoordinator(Context context, FragmentController.QueueHost queueHost, FragmentActivity presenterHost, ViewGroup rootView) {
        this.context = context;
        this.dispatcher = new TransactionQueue(new DispatcherDelegate(queueHost), this);
        this.dialogHost = new DialogPresenter(presenterHost);
        this.popupHost = new SelectionDialogHost();
        this.bubbleHost = new SnackbarPresenter(rootView);
        this.dialogQueue = new DialogQueue(this);
        this.popupQueue = new ToastQueue(this);
        this.popupManager = popupQueue;
        this.snackbarQueue = new ViewRequestQueue(this);
        this.tooltipQueue = new TabDialogQueue(this);
        this.bubbleQueue = new BubbleRequestQueue(this);
        this.blockingQueue = new WeakListenerRegistry(this);
    }

    /**
     * Acts on at most one request per call and then returns; finishing requests lead back here.
     * The order of checks sets the precedence. For example, with a sheet and a bubble both queued,
     * the sheet is shown, and the bubble waits until the sheet's request is dismissed.
     */
    public final void processNextRequest() {
        if (idle) {
            setShown(isBusy());
            return;
        }

        BubbleHost dialogHost = this.dialogHost;
        DialogPresenter dialogPresenter = (DialogPresenter) dialogHost;
        boolean dialogShowing = dialogPresenter.pending != null;
        UiRequest.DismissReason cancelled = UiRequest.DismissReason.CANCELLED;
        Context context = this.context;
        PopupRequest popupRequest = null;

        // Global dialogs take precedence over everything else.
        if (!dialogShowing) {
            RequestQueue queue = dialogQueue;
            if (!queue.pending.isEmpty()) {
                DialogFactory request = (DialogFactory) queue.pending.poll();
                // Global dialogs are created without a tab.
                DialogUiRequest dialog = request.createDialog(context, null);
                // A factory that returns null is finished as cancelled, and the next request is
                // tried at once by recursion.
                if (dialog == null) {
                    request.finish(cancelled);
                    processNextRequest();
                } else {
                    dialogPresenter.show(dialog, request);
                    setShown(true);
                }
                return;
            }
        }

        TransactionQueue dispatcher = this.dispatcher;
        // Past this point nothing is shown while the transaction queue is suspended or has
        // transactions queued.
        if (dispatcher.suspendCount > 0 || dispatcher.transactionCount > 0) {
            return;
        }

        // A dialog or a selected sheet already on screen holds back everything below.
        if (dialogPresenter.pending != null || ((SelectionDialogHost) popupHost).selectedPair != null) {
            return;
        }

        RequestQueue popupQueue = this.popupQueue;
        if (!popupQueue.pending.isEmpty()) {
            // A sheet replaces a visible bubble, and the result of that dismissal is ignored.
            dismissBubble();
            showPopupRequest(null, (SheetPresenter.SheetFactory) popupQueue.pending.poll());
            setShown(true);
            return;
        }

        RequestQueue snackbarQueue = this.snackbarQueue;
        if (!snackbarQueue.pending.isEmpty() && snackbarAllowed) {
            dismissBubble();
            // A top sheet that is not ready yet yields null, and processing stops before any
            // snackbar is polled.
            Prioritized host = getCurrentRequestHost();
            if (host == null) {
                return;
            }

            ArrayDeque pending = snackbarQueue.pending;
            ViewRequest request = (ViewRequest) pending.poll();
            // The request goes back to the head unless getOrder answers 1, so a refused snackbar
            // keeps its place.
            if (host.getOrder(request, new DelayedAction(this, 10)) != 1) {
                pending.offerFirst(request);
            }
            setShown(isBusy());
            return;
        }

        RequestQueue bubbleQueue = this.bubbleQueue;
        boolean bubblesEmpty = bubbleQueue.pending.isEmpty();
        SnackbarPresenter snackbarPresenter = bubbleHost;
        // A bubble is shown only when nothing is busy, the slot is free, no snackbar is up and no
        // tab entry is active.
        if (!bubblesEmpty && !isBusy()) {
            BubbleSlot slot = bubbleSlot;
            if ((slot == null || slot.shownRequest == null) && snackbarPresenter.current == null
                    && activeRequest == null) {
                BubbleRequest request = (BubbleRequest) bubbleQueue.pending.poll();
                BubbleSlot bubbleSlot = this.bubbleSlot;
                if (bubbleSlot != null) {
                    BubbleController bubble = request.createBubble(bubbleSlot.anchor);
                    if (bubble != null) {
                        // The binding clears shownRequest when the bubble is dismissed, which
                        // frees the slot for the next bubble.
                        bubble.addListener(new BubbleDismissBinding(bubbleSlot, bubble));
                        bubbleSlot.shownRequest = new Pair<>(request, bubble);
                        bubbleSlot.shownRequest.second.show();
                        popupRequest = bubbleSlot.shownRequest.second;
                    }
                }

                // Still null here means no slot was set or createBubble returned null, so the
                // request is finished as cancelled.
                if (popupRequest == null) {
                    request.finish(cancelled);
                } else {
                    setShown(true);
                }
                return;
            }
        }

        TabDialogQueue tabQueue = this.tooltipQueue;
        // A tab entry also needs a free bubble slot.
        if (!tabQueue.pending.isEmpty() && !isBusy()) {
            BubbleSlot slot = bubbleSlot;
            if (slot == null || slot.shownRequest == null) {
                Tab currentTab = tabQueue.currentTab;
                ArrayDeque pending = tabQueue.pending;

                // Take the first entry queued for the current tab.
                TabDialogQueue.TabDialogEntry entry = null;
                // With no current tab nothing is taken, and entries for other tabs stay queued in
                // their order.
                if (currentTab != null) {
                    Iterator iterator = pending.iterator();
                    while (iterator.hasNext()) {
                        TabDialogQueue.TabDialogEntry candidate = (TabDialogQueue.TabDialogEntry) iterator.next();
                        if (candidate.tab == tabQueue.currentTab) {
                            iterator.remove();
                            entry = candidate;
                            break;
                        }
                    }
                }

                if (entry != null) {
                    // A new tab entry displaces the one on screen, which is finished as cancelled
                    // first. This happens even when the new entry is then put back below.
                    ActiveRequest active = this.activeRequest;
                    if (active != null) {
                        int priority = active.request.priority;
                        dismissActiveRequest();
                    }

                    int priority = entry.priority;
                    BarStateListener barState;
                    // An entry with priority 3 waits while a snackbar is up, and one with priority
                    // 4 waits while a bar popup is up. Any other entry goes to the presenter that
                    // kindOf selects.
                    if ((priority != 3 || snackbarPresenter.current == null)
                            && (priority != 4 || (barState = pendingBubble) == null || barState.current == null)) {
                        int kind = ConcatUtil.kindOf(priority);
                        Tab tab = entry.tab;
                        UiRequest dialog = entry.dialog;
                        switch (kind) {
                            case 0: {
                                DialogFactory request = (DialogFactory) dialog;
                                DialogUiRequest dialogUi = request.createDialog(context, tab);
                                // As with global dialogs, a null dialog finishes the entry's
                                // request as cancelled and the next request is tried.
                                if (dialogUi == null) {
                                    request.finish(cancelled);
                                    processNextRequest();
                                } else {
                                    dialogPresenter.show(dialogUi, request);
                                    setActiveRequest(entry, dialogUi);
                                }
                                return;
                            }
                            case 1: {
                                // showPopupRequest also records the sheet as selected, which holds
                                // back other requests until it is dismissed.
                                setActiveRequest(entry, showPopupRequest(tab, (SheetPresenter.SheetFactory) dialog));
                                return;
                            }
                            case 2: {
                                // The handle that the snackbar presenter returns becomes the
                                // active popup.
                                setActiveRequest(entry, snackbarPresenter.show((ViewRequest) dialog));
                                return;
                            }
                            case 3: {
                                BarStateListener barStateListener = pendingBubble;
                                if (barStateListener != null) {
                                    DialogContent content = (DialogContent) dialog;
                                    OmniBar bar = (OmniBar) barStateListener.bar;
                                    // A bar popup needs a minimized bar with a security button to
                                    // anchor to. Otherwise popupRequest stays null and the entry
                                    // is finished.
                                    if (bar.isMinimized()) {
                                        OmniButtonView anchor = bar.getSecurityButton();
                                        if (anchor != null) {
                                            ViewGroup container = barStateListener.container;
                                            NotificationIconView view = content.createView(container.getContext());
                                            // Recorded before the view is added, so the dismisser
                                            // and blockUiRequests can find it and hide it.
                                            barStateListener.current = new Pair<>(content, view);

                                            FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                                            layout.gravity = Gravity.LEFT;
                                            container.addView(view, layout);

                                            view.dismissListener = new BarStateCallback(barStateListener, 3);
                                            view.anchor = anchor;
                                            view.setVisibility(View.VISIBLE);

                                            BubbleView bubble = view.bubbleHolder.bubble;
                                            // The bubble points at the anchor (in window coordinates)
                                            // and may be as wide as the container.
                                            bubble.layoutStrategy = () -> {
                                                // For an anchor at window position (40, 100) sized
                                                // 48 by 48, the rect is (40, 100, 88, 148).
                                                int[] location = new int[2];
                                                View anchorView = view.anchor;
                                                anchorView.getLocationInWindow(location);
                                                Rect anchorRect = new Rect(location[0], location[1],
                                                        location[0] + anchorView.getWidth(), location[1] + anchorView.getHeight());
                                                return new BubbleParams(container.getWidth(), anchorRect, 0, 0);
                                            };
                                            bubble.animateShow(new ResumeTask(view, 6), 250L);

                                            // Hide the popup automatically after a while.
                                            view.postDelayed(view.dismissRunnable, 3000L);

                                            popupRequest = barStateListener.current.second;
                                        }
                                    }

                                    // When no popup could be shown, the entry is finished, and a
                                    // view request the content offers is queued for the same tab
                                    // instead.
                                    if (popupRequest == null) {
                                        entry.finish(cancelled);
                                        ViewRequest animatorRequest = content.createAnimator();
                                        if (animatorRequest != null) {
                                            tabQueue.enqueueView(tab, animatorRequest, false);
                                        }
                                    } else {
                                        setActiveRequest(entry, popupRequest);
                                    }
                                } else {
                                    // Without a bar listener, bar content is finished as
                                    // cancelled.
                                    entry.finish(cancelled);
                                }
                                return;
                            }
                            default: {
                                return;
                            }
                        }
                    }

                    // The target for this entry is busy, keep it for later.
                    pending.offerFirst(entry);
                    return;
                }
            }
        }

        // Reached when nothing new was shown, so the shown flag is refreshed from the current busy
        // state.
        setShown(isBusy());
    }

    /**
     * Requires a non-null activeRequest. The field is cleared here whether or not finishing the
     * entry cleared it already.
     */
    public final void dismissActiveRequest() {
        this.activeRequest.request.finish(UiRequest.DismissReason.CANCELLED);
        this.activeRequest = null;
    }

    public final boolean dismissBubble() {
        BubbleSlot slot = bubbleSlot;
        // False when there is no slot or no bubble is shown. Otherwise it returns the slot's
        // dismiss result.
        return slot != null && slot.dismissShown();
    }

    public final DialogQueue getDialogQueue() {
        return dialogQueue;
    }

    /**
     * The top sheet of the transaction queue hosts snackbars once it is ready, and a sheet that is
     * not ready yields null, meaning wait. With no sheets, the snackbar presenter is the host.
     */
    public final Prioritized getCurrentRequestHost() {
        ArrayList list = dispatcher.sheets;
        SheetFragment sheet;
        if (list.isEmpty()) {
            sheet = null;
        } else {
            sheet = (SheetFragment) list.get(list.size() - 1);
        }

        if (sheet != null && !sheet.isReady()) {
            return null;
        }
        if (sheet != null) {
            return sheet;
        }

        return bubbleHost;
    }

    /**
     * Busy while a dialog is pending, a sheet is selected, the transaction queue holds sheets, or
     * any blocking entry still has its listener. Pruning only happens when the first three checks
     * find nothing.
     */
    public final boolean isBusy() {
        Pair<DialogFactory, DialogUiRequest> dialog = ((DialogPresenter) dialogHost).pending;

        if (dialog == null && ((SelectionDialogHost) popupHost).selectedPair == null && dispatcher.sheets.isEmpty()) {
            ArrayList<WeakListenerRegistry.WeakEntry> list = blockingQueue.listeners;
            int i = 0;
            while (i < list.size()) {
                // Drop entries whose listener is gone.
                if (list.get(i).ref.get() == null) {
                    // Stepping back keeps the index on the element that shifted down. For [alive,
                    // gone, alive], index 1 is removed, i returns to 1, and the second alive entry
                    // is checked next.
                    list.remove(i--);
                }
                i++;
            }

            if (list.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    public final void setShown(boolean shown) {
        if (this.shown == shown) return;
        this.shown = shown;

        for (StateObservable.StateListener listener : mStateListeners) {
            listener.onShownChanged(this.shown);
        }
    }

    /**
     * Clears the screen and keeps bubbles and tab entries from showing until the returned listener
     * is gone. The caller must keep a reference to it for as long as the block should last. The
     * active entry is finished, the current host is told to finish, and any bar popup and bubble
     * are hidden.
     */
    public final WeakListenerRegistry.Listener blockUiRequests() {
        ActiveRequest activeRequest = this.activeRequest;
        if (activeRequest != null) {
            activeRequest.request.finish(UiRequest.DismissReason.CANCELLED);
            this.activeRequest = null;
        }

        WeakListenerRegistry weakListenerRegistry = blockingQueue;
        WeakListenerRegistry.Listener listener = weakListenerRegistry.new Listener();
        weakListenerRegistry.listeners.add(new WeakListenerRegistry.WeakEntry(listener));

        Prioritized currentContext = getCurrentRequestHost();
        if (currentContext != null) {
            // Nothing is called when the top sheet is not ready yet.
            currentContext.onFinish();
        }

        BarStateListener barState = pendingBubble;
        if (barState != null) {
            Pair current = barState.current;
            if (current != null) {
                ((OmniBarPopup) current.second).hide(UiRequest.DismissReason.CANCELLED);
            }
        }

        BubbleSlot slot = bubbleSlot;
        if (slot != null && slot.shownRequest != null) {
            slot.dismissShown();
        }

        // Reported as shown even if the screen was empty, since the block itself makes isBusy
        // true.
        setShown(true);

        return listener;
    }

    public final void showFragment(FragmentRequest request) {
        // Fragment requests bypass the request queues and go through the transaction queue.
        dispatcher.add(request);
    }

    public final void setActiveRequest(TabDialogQueue.TabDialogEntry dialogEntry, PopupRequest request) {
        // Also sets shown to true. The pair is cleared by the entry's dismissal or replaced by the
        // next tab entry.
        this.activeRequest = new ActiveRequest(dialogEntry, request);
        setShown(true);
    }

    public final SheetPresenter showPopupRequest(Tab tab, SheetPresenter.SheetFactory request) {
        SheetPresenter sheet = request.create(context, tab);

        SelectionDialogHost selection = (SelectionDialogHost) popupHost;
        // Recorded as selected before the view is attached. That holds back other requests until
        // the sheet's request is dismissed.
        selection.selectedPair = new Pair<>(request, sheet);

        View view = sheet.createView(sheet.getContext2());
        sheet.host.attach(view);

        return sheet;
    }

    /**
     * Leaves idle and undoes one suspension of the transaction queue. When no suspension remains,
     * queued transactions are committed now or on one posted task, and the posted flag stops a
     * second post. For example, a count of 2 drops to 1 and commits nothing, while a count of 1
     * drops to 0 and commits. The scheduler runs afterwards either way.
     */
    public final void onResumed(boolean postCommit) {
        idle = false;
        TransactionQueue dispatcher = this.dispatcher;
        if (--dispatcher.suspendCount <= 0) {
            TransactionQueue.CommitTask commitTask = dispatcher.commitTask;
            if (postCommit) {
                if (!commitTask.posted) {
                    commitTask.posted = true;
                    MainThread.post(commitTask);
                }
            } else {
                commitTask.execute();
            }
        }

        processNextRequest();
    }

    /**
     * Wraps the real fragment host. Each dispatch dismisses any bubble first and marks the
     * coordinator shown afterwards, while addListener passes straight through.
     */
    public final class DispatcherDelegate implements FragmentController.QueueHost {
        public final FragmentController.QueueHost delegate;

        public DispatcherDelegate(FragmentController.QueueHost delegate) {
            this.delegate = delegate;
        }

        @Override
        public final void addListener(FragmentController.LifecycleCallbacks callbacks) {
            delegate.addListener(callbacks);
        }

        @Override
        public final void dispatch(FragmentRequest request) {
            UiRequestCoordinator coordinator = UiRequestCoordinator.this;
            coordinator.dismissBubble();
            delegate.dispatch(request);
            coordinator.setShown(true);
        }
    }

    /**
     * Pairs the tab entry on screen with the popup handle its presenter returned.
     */
    public static final class ActiveRequest {
        public final TabDialogQueue.TabDialogEntry request;
        public final PopupRequest handler;

        public ActiveRequest(TabDialogQueue.TabDialogEntry request, PopupRequest handler) {
            this.request = request;
            this.handler = handler;
        }
    }

    public interface QueueHost {}

    public interface BubbleHost {}

    public interface PopupRequest {}

    public interface DialogHost extends UiRequest {

        boolean isFinished();
    }

    /**
     * The contract every queued request follows. Its queue sets the dismisser on enqueue, and
     * finish reports back through it.
     */
    public interface UiRequest {

        void finish(UiRequest.DismissReason reason);

        void setRequestDismisser(DismissRequester dismisser);

        /**
         * The code here uses USER_INTERACTION when the user closed the request, and CANCELLED for
         * cancels, programmatic dismissals and declined requests.
         */
        enum DismissReason {
            USER_INTERACTION,
            CANCELLED,
        }
    }

    /**
     * Each queue supplies one, and its requests call it from finish.
     */
    public interface DismissRequester {
        void onRequestDismissed(UiRequest request, UiRequest.DismissReason reason);
    }

    public interface RequestHost {}
    /** A handle to a queued request that does not keep it alive (UiDialogQueue.Entry). */
    public interface WeakHandle {
    }
}
