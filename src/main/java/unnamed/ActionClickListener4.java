/*
 * Handles clicks for many unrelated screens with one listener class, choosing the action from an
 * integer kind fixed at construction. onClick casts the stored extra object to the type that kind
 * expects, then calls into it. Values 0 to 17 have their own case, and every other value falls to
 * the default branch. If the extra's runtime type does not match the kind, the cast throws
 * ClassCastException at click time, not at construction.
 */
package unnamed;

import J.N;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.opera.android.OperaApplication;
import com.opera.android.browser.payments.ui.PaymentSheet;
import com.opera.android.bubbleview.BubbleController;
import com.opera.android.ui.UiRequestCoordinator;

public final class ActionClickListener4 implements View.OnClickListener {

    /**
     * Picks the branch in onClick and therefore also the type that extra is cast to.
     */
    public final int action;

    /**
     * Target of the action, typed loosely so one listener class can serve every kind.
     */
    public final Object extra;

    /**
     * The argument order is extra first, then action, the reverse of the field declarations.
     */
    public ActionClickListener4(Object extra, int action) {
        this.action = action;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object obj = this.extra;
        switch (action) {
            /* case 0 */
            case 0 -> ((CancelableDialog) obj).cancel();
            /* case 1 */
            case 1 -> {
                // Kind 1 was ExoPlayer's player control view settings row click (library internal, no maker in the app).
            }
            /* case 2 */
            case 2 -> AlphaAnimatedViews.handleClick((AlphaAnimatedViews) obj, view);
            /* case 3 */
            case 3 -> {
                ClickTargets.check(obj);
                throw null;
            }
            /* case 4 */
            case 4 -> {
                // The ad view is passed to its visibility tracker before the click itself is
                // handled, so the tracker's state is updated first.
                NativeAdView2 nativeAdView = (NativeAdView2) obj;
                nativeAdView.visibilityTracker.track(nativeAdView);
                nativeAdView.handleClick(view);
            }
            /* case 5 */
            case 5 -> {
                // The editor's cancel button: dismissed without saving.
                ((com.opera.android.bookmarks.BookmarkEditFragment) obj).onDismissRequested(false);
            }
            /* case 6 */
            case 6 -> {
                com.opera.android.browser.chromium.contextmenu.ContextMenuSheet menuHelper = (com.opera.android.browser.chromium.contextmenu.ContextMenuSheet) obj;
                // Builds a SENDTO intent whose data is the link URL from the context menu
                // parameters, for example a mailto: link that opens a mail composer.
                Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse(menuHelper.params.linkUrl));
                // NEW_TASK lets the activity start even when the context returned is not an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // If no installed app handles the URI, the ActivityNotFoundException is swallowed
                // and the click has no effect.
                try {
                    menuHelper.getContext2().startActivity(intent);
                } catch (ActivityNotFoundException unused) {
                }
            }
            /* case 7 */
            case 7 -> {
                PaymentSheet paymentSheet = (PaymentSheet) obj;
                com.opera.android.browser.payments.ui.CreditCardSection cardSection = paymentSheet.cardSection;
                // The CVC dialog is queued only when the selected value resolves to a card, and
                // the card is looked up again to build the dialog.
                if (cardSection.findCard(cardSection.selection.selectedValue) != null) {
                    DialogQueues.from(paymentSheet.getContext()).enqueue(new com.opera.android.browser.payments.ui.CvcDialog(paymentSheet.cardSection.findCard(paymentSheet.cardSection.selection.selectedValue), paymentSheet.dialogListener));
                }
            }
            /* case 8 */
            case 8 -> ((BubbleController) obj).dismiss(UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION);
            /* case 9 */
            case 9 -> {
                Producer producer = (Producer) obj;
                int viewType = FrameViewHolder.InfoBarViewHolder.VIEW_TYPE;
                producer.invoke();
            }
            /* case 10 */
            case 10 -> {
                com.opera.android.feed.PersonalizedNewsAspect.PersonalizedNewsViewHolder personalizedNewsViewHolder = (com.opera.android.feed.PersonalizedNewsAspect.PersonalizedNewsViewHolder) obj;
                Level4 medium = Level4.MEDIUM;
                // The shown flag is cleared and the MEDIUM level selected before refresh, so the
                // refresh sees the new state.
                com.opera.android.feed.PersonalizedNewsAspect personalizedNewsAspect = personalizedNewsViewHolder.owner;
                personalizedNewsAspect.personalizedNewsShown = false;
                personalizedNewsAspect.personalizedNewsRouter.select(medium);
                personalizedNewsAspect.refresh();
            }
            /* case 11 */
            case 11 -> {
                Runnable runnable = (Runnable) obj;
                int actionType = com.opera.android.feed.FeedItemViewHolder.ActionViewHolder.TYPE_ACTION;
                runnable.run();
            }
            /* case 12 */
            case 12 -> {
                HistoryItemHolder historyItemHolder = (HistoryItemHolder) obj;
                int type = HistoryItemHolder.TYPE;
                historyItemHolder.onPrimaryAction();
            }
            /* case 13 */
            case 13 -> {
                BaseDialogFragment dialog = (com.opera.android.privacy_monitor.PrivacyMonitorDialog) obj;
                dialog.dismiss();
            }
            /* case 14 */
            case 14 -> {
                PersonalDataSettingsFragment personalDataSettingsFragment = (PersonalDataSettingsFragment) obj;
                personalDataSettingsFragment.getViewModel().actions.trigger();
            }
            /* case 15 */
            case 15 -> {
                // The application object is reached through the context of the tab's root view.
                OperaApplication app = OperaApplication.fromContext(((UriTab) obj).rootView.getContext());
                com.opera.android.continue_on_booking.ContinueOnBookingManager continueOnBookingManager = app.getContinueOnBooking();
                // getClass() throws NullPointerException if the manager is null, which stops the
                // branch before any state is written.
                continueOnBookingManager.getClass();
                // The offer state is written and availability checked only when this native check
                // returns true.
                if (N.MphJ2uhp()) {
                    ((com.opera.android.continue_on_booking.OfferStateStore) continueOnBookingManager.store).preferences.get().edit()
                            .putString("state", "hidden").apply();
                    ActionBarHost actionBarHost = new ActionBarHost(continueOnBookingManager, 2);
                    SettingsObserverHelper checker = continueOnBookingManager.availabilityChecker;
                    Boolean cachedAvailable = checker.cachedValue;
                    // If availability is not cached yet, the host waits in the checker's callback
                    // list; otherwise it gets the cached value at once.
                    if (cachedAvailable == null) {
                        checker.callbacks.add(actionBarHost);
                    } else {
                        actionBarHost.onResult2(cachedAvailable);
                    }
                }
            }
            /* case 16 */
            case 16 -> {
                com.opera.android.touch.FlowPairFragment flowPairFragment = (com.opera.android.touch.FlowPairFragment) obj;
                int unset = com.opera.android.touch.FlowPairFragment.UNSET;
                // Queues a connect sheet on the fragment's activity that offers sign-in and
                // account creation, passing the clicked view along.
                ViewFinder.queueFor(flowPairFragment.requireActivity()).enqueue(new com.opera.android.touch.TouchConnectSheet.TouchConnectSheetCallback(flowPairFragment, true, new com.opera.android.touch.TouchConnectSheet.ConnectOption[]{com.opera.android.touch.TouchConnectSheet.ConnectOption.SIGN_IN, com.opera.android.touch.TouchConnectSheet.ConnectOption.CREATE_ACCOUNT}, view));
            }
            /* case 17 */
            case 17 -> {
                FolderChooserFragment fragment = (FolderChooserFragment) obj;
                fragment.close();
            }
            /* default */
            default -> {
                // Reached for any kind other than 0 to 17, so an unexpected kind ends in this
                // cast.
                com.opera.android.wallet2.NetworkSheetFactory.ConfirmPaymentSheet confirmPaymentSheet = (com.opera.android.wallet2.NetworkSheetFactory.ConfirmPaymentSheet) obj;
                // Kind 18, the confirm button: the request reports true before the sheet closes, so
                // the closing does not also report a refusal.
                confirmPaymentSheet.request.confirm();
                confirmPaymentSheet.dismissWith(UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION);
            }
        }
    }
}
