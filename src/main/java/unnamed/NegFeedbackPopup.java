/*
 * Builds a popup view that lists feedback choices, one row per FeedbackItem, and reacts to a
 * choice. createView inflates the root container and fills a row for each item with its icon,
 * title and description. It attaches an ItemClickListener to each row and keeps the container in
 * itemContainer. A click disables every row, passes the tapped view to the item's onSelected and
 * dismisses the popup as a user interaction, so createView must have run before any click.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.custom_views.LayoutDirectionLinearLayout;
import com.opera.android.custom_views.LayoutDirectionRelativeLayout;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;

import java.util.List;

public final class NegFeedbackPopup extends SheetPresenter {
    /**
     * Set by createView and read by onClick, so it is null until the view is built.
     */
    public LayoutDirectionLinearLayout itemContainer;
    public final List<FeedbackItem> items;

    public NegFeedbackPopup(SheetHost sheetHost, List<FeedbackItem> list) {
        super(sheetHost);
        this.items = list;
    }

    @Override
    public final View createView(Context context) {
        // Inflated with no parent, so the root gets no layout params from a parent here.
        View inflate = LayoutInflater.from(context).inflate(R.layout.news_neg_feedback_popup, null, false);
        if (inflate == null) {
            throw new NullPointerException("rootfusrodah");
        }
        LayoutDirectionLinearLayout layoutDirectionLinearLayout = (LayoutDirectionLinearLayout) inflate;
        LayoutInflater from = LayoutInflater.from(getContext2());
        for (FeedbackItem feedbackItem : this.items) {
            // Rows are inflated against the container to get its layout params, but are attached
            // only after their views are bound.
            View inflate2 = from.inflate(R.layout.news_neg_feedback_item, layoutDirectionLinearLayout, false);
            // i tracks the id being looked up, so when a view is missing, the exception below
            // names the first absent one; a row without the image view reports the image id.
            int i = R.id.description;
            StylingTextView stylingTextView = (StylingTextView) ViewFinder.findView(inflate2, R.id.description);
            if (stylingTextView != null) {
                i = com.vellatec.R.id.image;
                StylingImageView stylingImageView = (StylingImageView) ViewFinder.findView(inflate2, com.vellatec.R.id.image);
                if (stylingImageView != null) {
                    i = com.vellatec.R.id.title;
                    StylingTextView stylingTextView2 = (StylingTextView) ViewFinder.findView(inflate2, com.vellatec.R.id.title);
                    if (stylingTextView2 != null) {
                        LayoutDirectionRelativeLayout layoutDirectionRelativeLayout = (LayoutDirectionRelativeLayout) inflate2;
                        stylingImageView.setImageResource(feedbackItem.iconRes);
                        stylingTextView2.setText(feedbackItem.titleRes);
                        stylingTextView.setText(feedbackItem.descriptionRes);
                        layoutDirectionRelativeLayout.setOnClickListener(new ItemClickListener(feedbackItem));
                        layoutDirectionLinearLayout.addView(layoutDirectionRelativeLayout);
                        // All three views were found, so the error path is skipped and the loop
                        // moves to the next item.
                        continue;
                    }
                }
            }
            // Reached only when a lookup returned null; the id is turned into its resource name
            // for the message.
            String resourceName = inflate2.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Stored only after every row is added, so a failing row leaves the field unchanged.
        this.itemContainer = layoutDirectionLinearLayout;
        return inflate;
    }

    /**
     * Subclasses decide what a choice does. The three ints are resource ids for the icon, title
     * and description, and the constructor takes them in that order.
     */
    public static abstract class FeedbackItem {
        public final int descriptionRes;
        public final int iconRes;
        public final int titleRes;

        public abstract void onSelected(View view);

        public FeedbackItem(int iconRes, int titleRes, int descriptionRes) {
            this.iconRes = iconRes;
            this.titleRes = titleRes;
            this.descriptionRes = descriptionRes;
        }
    }

    public final class ItemClickListener implements View.OnClickListener {
        public final FeedbackItem item;

        public ItemClickListener(FeedbackItem feedbackItem) {
            this.item = feedbackItem;
        }

        @Override
        public final void onClick(View view) {
            // Disabled views no longer deliver clicks to their listeners, so the rows ignore
            // further taps from this point.
            int childCount = NegFeedbackPopup.this.itemContainer.getChildCount();
            for (int i = 0; i < childCount; i++) {
                NegFeedbackPopup.this.itemContainer.getChildAt(i).setEnabled(false);
            }
            this.item.onSelected(view);
            // Dismissal comes after onSelected, so the item handles the clicked view while the
            // popup is still shown.
            NegFeedbackPopup.this.dismiss(com.opera.android.ui.UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION);
        }
    }
}
