/*
 * Holds typed references to the views of a product card whose root is a ConstraintLayout. bind
 * looks up the discount, full-price, image and monthly-price children in that order and builds the
 * binding only if all four are found. getRoot returns the root view it was given.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.browser.operb.R;

public final class ProductCardBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView discount;
    public final TextView fullPrice;

    public ProductCardBinding(ConstraintLayout rootView, TextView discount, TextView fullPrice, ImageView imageView, TextView monthlyPrice) {
        this.root = rootView;
        this.discount = discount;
        this.fullPrice = fullPrice;
        this.imageView = imageView;
        this.monthlyPrice = monthlyPrice;
    }

    public final ImageView imageView;
    public final TextView monthlyPrice;

    public static ProductCardBinding bind(View rootView) {
        // i always holds the ID of the child currently being looked up, so when a lookup returns
        // null the nested checks fall through with i naming the first missing view.
        int i = R.id.discount;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.discount);
                if (textView != null) {
                        i = R.id.fullPrice;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.fullPrice);
                        if (textView2 != null) {
                                i = R.id.imageView;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView);
                                if (imageView != null) {
                                        i = R.id.monthlyPrice;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.monthlyPrice);
        if (textView3 != null) {
                // The cast requires rootView to be a ConstraintLayout; any other view type throws
                // ClassCastException here instead of the missing-view error.
                return new ProductCardBinding((ConstraintLayout) rootView, textView, textView2, imageView, textView3);
                }
        }
        }
        }
        // Reached only when a lookup returned null; getResourceName turns the saved ID into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
        public final View getRoot() {
        return this.root;
        }
}
