/*
 * Builds the popup for saving a card: it inflates the content view, fills a caption and an expiry
 * line from the request, and returns a PopupPresenter whose buttons run NeverSaveAction and
 * OpenPageTask with the card manager and request. A required view missing from the layout raises a
 * NullPointerException naming it.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.browser.operb.R;
import com.opera.android.custom_views.LayoutDirectionLinearLayout;
import com.opera.android.custom_views.StylingTextView;

public final class SaveCardViewFactory {

    public static PopupPresenter create(Context context, SaveCardCallback cardManager, SaveCardRequest data) {

        View customView = LayoutInflater.from(context).inflate(R.layout.save_card_content_view, null, false);
        // Tracks which lookup failed, so the exception names that view's resource.
        int missingId = R.id.caption;
        TextView caption = (StylingTextView) ViewFinder.findView(customView, R.id.caption);
        if (caption != null) {
            missingId = R.id.status;
            TextView statusLabel = (StylingTextView) ViewFinder.findView(customView, R.id.status);
            if (statusLabel != null) {
                LayoutDirectionLinearLayout customContentView = (LayoutDirectionLinearLayout) customView;
                caption.setText(data.caption);

                // Expiry reads month, separator string, then year; month 4 and year 2027 give 4,
                // the separator, then 2027.
                StringBuilder status = new StringBuilder();
                status.append(data.expirationMonth);
                Resources resources = context.getResources();
                status.append(resources.getString(R.string.autofill_expiration_date_separator));
                status.append(data.expirationYear);
                statusLabel.setText(status.toString());
                String title = context.getString(R.string.autofill_save_card_title);
                CompositeListener listener = new CompositeListener(context, 3, data);
                OpenPageTask negative = new OpenPageTask(cardManager, data);
                String negativeText = context.getString(R.string.autofill_save_card_save_label);
                NeverSaveAction positive = new NeverSaveAction(cardManager, data);
                String positiveText = context.getString(R.string.autofill_save_card_never_label);
                boolean dismissOnButton = true;
                // Positive text and action come before negative ones; the positive button carries
                // the never-save label and NeverSaveAction.
                return new PopupPresenter(listener, 0, title, 0, null, customContentView, positiveText, positive, negativeText, negative, dismissOnButton, 0, true, null);
            }
        }
        // Reached only when caption or status is absent from the inflated layout.
        String resourceName = customView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
