package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.opera.android.custom_views.StylingTextView;
import com.opera.android.widget.FaqItemView;

/**
 * Keeps the answer view's visibility in step with whether that view currently has text.
 */
public final class FaqAnswerWatcher implements TextWatcher {
    public final FaqItemView faqView;
    public final TextView answerView;

    public FaqAnswerWatcher(final FaqItemView faqView, final StylingTextView answerView) {
        this.faqView = faqView;
        this.answerView = answerView;
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
        final int defaultValue = FaqItemView.DEFAULT_VALUE;
        final TextView answerView = this.answerView;
        // This reads the answer view's own text, not the edited text passed in. It is GONE, so
        // an empty answer takes no layout space.
        final CharSequence text = answerView.getText();
        // Hide the answer while it has no text
        answerView.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
    }

    @Override
    public final void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
    }
}
