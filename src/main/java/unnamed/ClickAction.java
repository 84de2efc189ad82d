/*
 * Packs several list-item click handlers into one listener: action picks the branch, target is the
 * adapter, controller or runnable that receives the event, and data is the clicked item. Each
 * branch casts both fields to the types it expects and forwards the item to a delegate, listener
 * or reporter.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.opera.android.autofill.CreditCard;
import com.opera.android.browser.payments.ui.OptionListView;

public final class ClickAction implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object data;

    /**
     * Argument order is target, action, data, which differs from the field order.
     */
    public ClickAction(Object target, int action, Object data) {
        this.action = action;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        int index = this.action;
        Object clickedObject = this.data;
        Object target = this.target;

        switch (index) {
            // Any action other than 0 to 4 is handled as a status link click; listing the default
            // first does not change which values reach it.
            default: {
                StatusAdapter adapter = (StatusAdapter) target;
                LinkTarget linkTarget = (LinkTarget) clickedObject;

                adapter.delegate.invoke(linkTarget);
                break;
            }

            case 0: {
                CardsController cardsController = (CardsController) target;
                CreditCard creditCard = (CreditCard) clickedObject;
                cardsController.onCardClicked.invoke(creditCard);
                break;
            }

            case 1: {
                SwipeDeleteAdapter deleteAdapter = (SwipeDeleteAdapter) target;
                FilterItem item = (FilterItem) clickedObject;

                deleteAdapter.listener.onDelete(item);
                break;
            }

            case 2: {
                OptionListView.OptionAdapter optionAdapter = (OptionListView.OptionAdapter) target;
                String url = (String) clickedObject;

                OptionListView.OptionListCallback callback = optionAdapter.listener;
                // The option adapter may have no listener yet; the edit click is then ignored.
                if (callback != null) {
                    callback.onEditRequested(url);
                }
                break;
            }

            case 3: {
                com.opera.android.feed.LiveScoreHeaderViewHolder.ProfileLinkBinder linkBinder = (com.opera.android.feed.LiveScoreHeaderViewHolder.ProfileLinkBinder) target;
                Uri uri = (Uri) clickedObject;

                linkBinder.reporter.onOpenUri(uri);
                break;
            }

            case 4: {
                Runnable runnable = (Runnable) target;
                OfflinePageDialog.OfflinePageListener listenerWrapper = (OfflinePageDialog.OfflinePageListener) clickedObject;

                // The runnable runs before the dialog is dismissed, so it still sees the dialog
                // open.
                runnable.run();

                listenerWrapper.dismiss();
            }
        }
    }
}
