package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Pattern;

/** Text with a link in it: a placeholder in the text becomes a link that runs a click handler. */
public final class LinkTextUtils {
    /** A placeholder, such as _DETAILS_LINK_. */
    public static final Pattern PLACEHOLDER_PATTERN = Pattern.compile("_[A-Z]+(?:_[A-Z]+)*_");

    private LinkTextUtils() {
    }

    /**
     * Shows text in textView with placeholder replaced by linkText, which calls handler when
     * clicked; text without the placeholder is shown as it is.
     */
    public static void setTextWithLink(TextView textView, String text, String placeholder, String linkText,
            View.OnClickListener handler) {
        int start = text.indexOf(placeholder);
        if (start < 0) {
            textView.setText(text);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.replace(start, start + placeholder.length(), linkText);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                handler.onClick(widget);
            }
        }, start, start + linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
