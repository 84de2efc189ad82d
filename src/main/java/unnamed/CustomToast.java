/*
 * Builds a Toast whose view is a TextView inflated from custom_toast_layout, with the given text
 * and a short duration. makeToast inflates the view and sets the text, then the constructor
 * attaches the view to the toast. On low-end devices the view is attached through a FrameLayout
 * created on a ToastContext.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.browser.operb.R;

import org.chromium.base.SysUtils;

/**
 * A custom toast that overrides the toast layout.
 */
public final class CustomToast {
    public final Toast toast;
    public FrameLayout container;

    public CustomToast(Context context, TextView view) {
        // Only low-end devices get the wrapping container; elsewhere container stays null and the
        // TextView itself becomes the toast view.
        if (SysUtils.isLowEndDevice()) {
            container = new FrameLayout(new ToastContext(context));
        }

        if (ToastFactory.instance == null) {
            ToastFactory.instance = new ToastFactory();
        }
        toast = new Toast(context);
        ViewGroup container = this.container;
        if (container != null) {
            container.removeAllViews();

            if (view != null) {
                // -2 for width and height is ViewGroup.LayoutParams.WRAP_CONTENT, so the container
                // sizes itself to the text.
                container.addView(view, -2, -2);

                toast.setView(container);
            } else {
                toast.setView(null);
            }
        } else {
            toast.setView(view);
        }

        toast.setGravity(toast.getGravity(),
                toast.getXOffset(),
                toast.getYOffset() + 0);
    }

    @SuppressLint("ShowToast")
    public static CustomToast makeToast(Context context, CharSequence text) {
        @SuppressLint("InflateParams")
        TextView messageText = (TextView) LayoutInflater.from(context).inflate(R.layout.custom_toast_layout, null);
        // A null text keeps whatever text the layout sets and announces nothing.
        if (text != null) {
            messageText.setText(text);
            messageText.announceForAccessibility(text);
        }
        CustomToast custom = new CustomToast(context, messageText);

        custom.toast.setDuration(Toast.LENGTH_SHORT);

        return custom;
    }
}
