/*
 * Holds the pending UI requests of one kind and tears them down when they finish. enqueue appends
 * a request, hands it this queue's dismisser and asks the coordinator to show whatever should come
 * next. When a request finishes, the dismisser drops it from the deque and, by the request's kind,
 * hides it from the presenter that shows it: the dialog presenter, the sheet selection host, the
 * snackbar presenter, the bar popup or the bubble slot. It then clears the coordinator's active
 * request if that matched, and posts a ResumeTask built with the coordinator to the main thread.
 */
package com.opera.android.ui;

import android.util.Pair;

import java.util.ArrayDeque;

import com.opera.android.bubbleview.BubbleController;
import com.opera.android.utilities.MainThread;

import unnamed.ConcatUtil;
import unnamed.ResumeTask;
import unnamed.SelectionDialogHost;
import unnamed.SheetPresenter;

public abstract class RequestQueue<UiRequest extends UiRequestCoordinator.UiRequest> {

    /**
     * Kept in arrival order. The coordinator polls from the head and puts requests it cannot show
     * yet back at the head with offerFirst.
     */
    public final ArrayDeque pending = new ArrayDeque<>();
    public final UiRequestCoordinator host;
    /**
     * One dismisser for the whole queue, shared by every request enqueued here.
     */
    public final QueueDismisser dismisser;

    public RequestQueue(UiRequestCoordinator host) {
        this.host = host;
        this.dismisser = new QueueDismisser();
    }

    /**
     * The order matters. The dismisser is set before processNextRequest, because the coordinator
     * may show or finish the request right away, and finish reports only to a dismisser already
     * set.
     */
    public final void enqueue(UiRequest request) {
        pending.offer(request);
        request.setRequestDismisser(dismisser);
        host.processNextRequest();
    }

    /**
     * Called from a request's finish. It works out which presenter holds the request by testing
     * its type.
     */
    public final class QueueDismisser implements UiRequestCoordinator.DismissRequester {

        @Override
        public final void onRequestDismissed(UiRequestCoordinator.UiRequest request, UiRequestCoordinator.UiRequest.DismissReason reason) {
            RequestQueue<UiRequest> queue = RequestQueue.this;
            // Removing an element that is not in the deque does nothing. That is the usual case,
            // because a request on screen has already been polled.
            queue.pending.remove(request);

            UiRequestCoordinator host = queue.host;

            UiRequestCoordinator.BubbleHost dialogHost = host.dialogHost;
            // Types are tested in this order, and a request that implements several of these
            // interfaces takes the first matching branch.
            if (request instanceof DialogFactory) {
                DialogFactory dialogRequest = (DialogFactory) request;
                DialogPresenter dialogPresenter = (DialogPresenter) dialogHost;
                Pair pendingDialog = dialogPresenter.pending;
                // Only the dialog this request produced is dismissed, matched by identity. Another
                // pending dialog is left alone.
                if (pendingDialog != null && pendingDialog.first == dialogRequest) {
                    dialogPresenter.dismissPending();
                }
            } else {
                // Presenters that take a reason are always told CANCELLED, whatever reason the
                // request finished with.
                UiRequestCoordinator.UiRequest.DismissReason cancelled = UiRequestCoordinator.UiRequest.DismissReason.CANCELLED;
                UiRequestCoordinator.QueueHost popupHost = host.popupHost;
                if (request instanceof SheetPresenter.SheetFactory) {
                    SheetPresenter.SheetFactory sheetRequest = (SheetPresenter.SheetFactory) request;
                    SelectionDialogHost selection = (SelectionDialogHost) popupHost;
                    Pair pair = selection.selectedPair;
                    if (pair != null && pair.first == sheetRequest) {
                        ((SheetPresenter) pair.second).dismiss(cancelled);
                        // Cleared so that the coordinator no longer sees a selected sheet and can
                        // show the next request.
                        selection.selectedPair = null;
                    }
                } else {
                    SnackbarPresenter bubbleHost = host.bubbleHost;
                    if (request instanceof ViewRequest) {
                        ViewRequest viewRequest = (ViewRequest) request;
                        SnackbarPresenter.ActiveSnackbar current = bubbleHost.current;
                        if (current != null && current.request == viewRequest) {
                            // Dismisses the snackbar, frees the presenter and then runs any
                            // deferred action. The field is nulled before run, so a re-entrant
                            // dismissal cannot run the same action twice.
                            current.presenter.snackbar.dismiss();
                            bubbleHost.current = null;
                            Runnable pendingAction = bubbleHost.pendingAction;
                            if (pendingAction != null) {
                                bubbleHost.pendingAction = null;
                                pendingAction.run();
                            }
                        }
                    } else if (request instanceof TabDialogQueue.TabDialogEntry) {
                        TabDialogQueue.TabDialogEntry entry = (TabDialogQueue.TabDialogEntry) request;
                        int type = ConcatUtil.kindOf(entry.priority);
                        UiRequestCoordinator.UiRequest dialogRequest = entry.dialog;

                        if (type != 0) {
                            if (type != 1) {
                                if (type != 2) {
                                    if (type == 3) {
                                        // Bar popup kind. It is hidden only when a bar listener
                                        // exists and its current popup is this content.
                                        BarStateListener barState = host.pendingBubble;
                                        if (barState != null) {
                                            DialogContent content = (DialogContent) dialogRequest;
                                            Pair current = barState.current;
                                            if (current != null && current.first == content) {
                                                ((OmniBarPopup) current.second).hide(cancelled);
                                            }
                                        }
                                    }
                                } else {
                                    ViewRequest viewRequest = (ViewRequest) dialogRequest;
                                    SnackbarPresenter.ActiveSnackbar current = bubbleHost.current;
                                    if (current != null && current.request == viewRequest) {
                                        current.presenter.snackbar.dismiss();
                                        bubbleHost.current = null;
                                        Runnable pendingAction = bubbleHost.pendingAction;
                                        if (pendingAction != null) {
                                            bubbleHost.pendingAction = null;
                                            pendingAction.run();
                                        }
                                    }
                                }
                            } else {
                                SheetPresenter.SheetFactory sheetRequest = (SheetPresenter.SheetFactory) dialogRequest;
                                SelectionDialogHost selection = (SelectionDialogHost) popupHost;
                                Pair pair = selection.selectedPair;
                                if (pair != null && pair.first == sheetRequest) {
                                    ((SheetPresenter) pair.second).dismiss(cancelled);
                                    selection.selectedPair = null;
                                }
                            }
                        } else {
                            DialogFactory factory = (DialogFactory) dialogRequest;
                            DialogPresenter dialogPresenter = (DialogPresenter) dialogHost;
                            Pair pendingDialog = dialogPresenter.pending;
                            if (pendingDialog != null && pendingDialog.first == factory) {
                                dialogPresenter.dismissPending();
                            }
                        }
                    } else {
                        // Anything else is handled as a bubble, but only when a slot exists and
                        // its shown request is this one. Otherwise nothing is done here.
                        BubbleSlot bubbleSlot = host.bubbleSlot;
                        if (bubbleSlot != null && request instanceof BubbleRequest) {
                            BubbleRequest bubbleRequest = (BubbleRequest) request;
                            Pair shown = bubbleSlot.shownRequest;
                            if (shown != null && shown.first == bubbleRequest) {
                                ((BubbleController) shown.second).dismiss(cancelled);
                            }
                        }
                    }
                }
            }

            // Only a tab entry can match, since the active request always holds one. Clearing it
            // lets bubbles and other tab entries show again.
            UiRequestCoordinator.ActiveRequest current = host.activeRequest;
            if (current != null && current.request == request) {
                host.activeRequest = null;
            }
            // Posted rather than run inline, so the follow-up on the coordinator happens after
            // this finish call has unwound.
            MainThread.post(new ResumeTask(host, 7));
        }

    }
}
