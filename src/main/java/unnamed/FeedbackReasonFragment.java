/*
 * Shows feedback reasons as rows and reports the chosen ones through the listener's callback. A
 * reason with a title becomes a checkbox row, and a reason without one becomes a free-text field.
 * inflateContainer builds the rows and tags each with its ArticleEntry. inflateBottomContainer
 * adds the submit button that is used when the fragment is not shown as a dialog. Checkbox and
 * text changes call updateSubmitButton, which allows submitting once any box is checked or any
 * text is non-empty. Submit, cancel and dismiss paths either report the collected entries or
 * report null, then close the fragment.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.browser.operb.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.opera.android.BaseBrowserFragment;
import com.opera.android.custom_views.CheckBox;
import com.opera.android.custom_views.ObservableTextWatcher;
import com.opera.android.custom_views.ObservableEditText;
import com.opera.android.ui.ViewRequest;

import java.util.ArrayList;
import java.util.List;

public final class FeedbackReasonFragment
        extends BaseBrowserFragment
        implements View.OnClickListener, BaseBrowserFragment.DialogFragmentMixin {
    /**
     * Must be set before inflateContainer runs; rows are built only from this list, and null
     * leaves the list empty.
     */
    public List<ArticleEntry> reasons;
    public NestedScrollView scrollView;
    public LinearLayout reasonsLayout;
    public MaterialButton submitButton;
    public TextInputLayout editLayout;

    /**
     * Cast to FeedbackReasonListener at every use, so any other implementation fails with
     * ClassCastException when a result is reported.
     */
    public FeedbackListener listener;

    /**
     * Created once and shared by every free-text row; editLayout points at the last such row
     * built, and the watcher's handlers act on that row.
     */
    public FeedbackTextWatcher textWatcher;
    public CheckChangeListener checkListener;

    /**
     * Starts from Config.Builder.forMenu(3), sets the title resource, and configures the bottom
     * container with (2, false) before returning the builder's config.
     */
    private static Config createConfig(int titleId) {
        Config.Builder builder = Config.Builder.forMenu(3);
        Config config = builder.config;
        config.titleRes = titleId;
        builder.setBottomContainer(2, false);
        return config;
    }

    public interface FeedbackListener {
    }

    public FeedbackReasonFragment(int titleId) {
        super(createConfig(titleId));
    }

    @Override
    public boolean hasHeader() {
        return true;
    }

    @Override
    public int onCreateOptions(final ViewRequest viewRequest, final DelayedAction delayedAction) { return 3; }

    @Override
    public int getPositiveButtonText2() {
        return R.string.feedback_submit_button_text;
    }

    @Override
    public void onDialogHidden() {
        dismissSelf();
    }

    @Override
    public void onDialogCancelled() {
        // Cancelling still reports the current selection before closing.
        submit();
        dismissSelf();
    }

    @Override
    public void onDismissRequested(final boolean closedFromActivityStop) {
        // Reports null rather than a list, which differs from an empty selection.
        dismissSelf();
        if (listener != null) ((FeedbackReasonListener) listener).callback.onReasons(null);
    }

    /**
     * Walks the rows in display order. A row holding a check_box adds its tagged entry when
     * checked. A TextInputLayout row with non-empty text adds a new entry built from the tag's id
     * and kind plus the typed text. For example, checked rows A and C plus typed "slow" yield [A,
     * C, entry("slow")], and with nothing chosen an empty list is reported.
     */
    public void submit() {
        ArrayList<ArticleEntry> selectedReasons = new ArrayList<>();
        int count = reasonsLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = reasonsLayout.getChildAt(i);
            View checkBox = child.findViewById(R.id.check_box);
            if (checkBox != null) {
                if (((CheckBox) checkBox).isChecked()) {
                    selectedReasons.add((ArticleEntry) child.getTag());
                }
            } else if (child instanceof TextInputLayout) {
                String text = ((TextInputLayout) child).getEditText().getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    final ArticleEntry arr = (ArticleEntry) child.getTag();
                    selectedReasons.add(new ArticleEntry(arr.id, text, arr.kind));
                }
            }
        }

        if (listener != null) ((FeedbackReasonListener) listener).callback.onReasons(selectedReasons);
    }

    @Override
    public void onClick(View v) {
        // Any other clicked view reports null; both branches dismiss afterwards.
        if (v.getId() == R.id.submit) {
            submit();
        } else {
            if (listener != null) ((FeedbackReasonListener) listener).callback.onReasons(null);
        }
        dismissSelf();
    }

    @Override
    public void inflateContainer(final LayoutInflater inflater, final ViewGroup container) {
        // The container is kept as the scroll view so that a focused text field can be scrolled
        // into view.
        scrollView = (NestedScrollView) container;
        View child = inflater.inflate(R.layout.news_choose_feedback_reason_fragment, container, false);
        container.addView(child);
        if (child == null) {
            throw new NullPointerException("rootfusrodah");
        }
        reasonsLayout = (LinearLayout) child;
        if (reasons != null) {
            for (ArticleEntry reason : reasons) {
                String comment = reason.description;
                String text = reason.title;
                // Reasons without a title are entered as free text.
                if (TextUtils.isEmpty(text)) {
                    View item = inflater.inflate(
                            R.layout.news_feedback_reason_edit_text,
                            reasonsLayout,
                            false);
                    item.setTag(reason);
                    editLayout = (TextInputLayout) item;
                    editLayout.setHint(comment);
                    ObservableEditText editText = (ObservableEditText) editLayout.getEditText();
                    // One watcher serves as both the text listener and an observer of the field's
                    // focus and keyboard events.
                    if (textWatcher == null) {
                        textWatcher = new FeedbackTextWatcher();
                    }
                    editText.addTextChangedListener(textWatcher);
                    editText.observers.add(textWatcher);

                    reasonsLayout.addView(item);
                } else {
                    View item = inflater.inflate(
                            R.layout.news_feedback_reason_checkbox,
                            reasonsLayout,
                            false);
                    item.setTag(reason);
                    TextView textView = item.findViewById(com.vellatec.R.id.text);
                    textView.setText(reason.title);

                    TextView commentView = (TextView) item.findViewById(R.id.description);
                    commentView.setText(comment);
                    // An empty description hides the line instead of leaving blank space.
                    commentView.setVisibility(TextUtils.isEmpty(comment) ? View.GONE : View.VISIBLE);

                    CheckBox checkBox = (CheckBox) item.findViewById(R.id.check_box);
                    if (checkListener == null)
                        checkListener = new CheckChangeListener();
                    checkBox.listener = checkListener;

                    item.setOnClickListener(new CheckboxClickHandler());
                    reasonsLayout.addView(item);
                }
            }
        }
        // Nothing is selected yet, so the dialog's positive button starts disabled until
        // updateSubmitButton enables it.
        if (getShowsDialog()) setPositiveEnabled(false);
    }

    /**
     * Stops at the first checked box or non-empty text field. In dialog mode it toggles the
     * dialog's positive button; otherwise it toggles submitButton, which needs
     * inflateBottomContainer to have run.
     */
    public static void updateSubmitButton(FeedbackReasonFragment fragment) {
        boolean enabled = false;
        int count = fragment.reasonsLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = fragment.reasonsLayout.getChildAt(i);
            View checkBox = child.findViewById(R.id.check_box);
            if (checkBox != null) {
                if (((CheckBox) checkBox).isChecked()) {
                    enabled = true;
                    break;
                }
            } else if (child instanceof TextInputLayout) {
                String text = ((TextInputLayout) child).getEditText().getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    enabled = true;
                    break;
                }
            }
        }

        if (fragment.getShowsDialog()) {
            fragment.setPositiveEnabled(enabled);
        } else {
            fragment.submitButton.setEnabled(enabled);
        }
    }

    @Override
    public void inflateBottomContainer(final LayoutInflater inflater, final ViewGroup parent) {
        View view = inflater.inflate(
                R.layout.news_choose_feedback_submit,
                parent,
                false);
        parent.addView(view);
        // Fails fast, naming the resource, if the inflated layout has no submit button.
        MaterialButton button = (MaterialButton) ViewLookup.findChildViewById(view, R.id.submit);
        if (button == null) {
            String resourceName = view.getResources().getResourceName(R.id.submit);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The layout root is expected to be a FrameLayout.
        FrameLayout root = (FrameLayout) view;
        submitButton = button;
        button.setOnClickListener(this);
        // Starts disabled for the same reason as the dialog's positive button: nothing is selected
        // yet.
        submitButton.setEnabled(false);
    }

    public final class FeedbackTextWatcher extends ObservableTextWatcher {
        @Override
        public void onKeyboardDismissed() {
            editLayout.clearFocus();
        }

        @Override
        public void onFocusChange(boolean hasFocus) {
            if (hasFocus) {
                // Posting defers the scroll to a later message, so getTop is read after pending
                // layout work.
                editLayout.post(
                        new Runnable() {
                            @Override
                            public void run() {
                                // The target leaves one vertical margin above the field. For
                                // example, a top of 600 px and a margin of 24 px give 576, so from
                                // scrollY 100 the view scrolls by 476 over 250 ms, with x reset to
                                // 0.
                                final int scrollTo =
                                        editLayout.getTop()
                                                - editLayout.getResources().
                                                getDimensionPixelSize(R.dimen.choose_feedback_reason_edit_text_vertical_margin);
                                scrollView.smoothScrollBy(
                                                0 - scrollView.getScrollX(),
                                                scrollTo - scrollView.getScrollY(),
                                        250);
                            }
                        });
            } else {
                ViewUtils.hideKeyboard(editLayout);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Emptiness can change only on a pure insertion or a pure deletion. When before > 0
            // and count > 0, the text is non-empty both before and after, so the check is skipped.
            // Typing "a" into an empty field (before 0, count 1) does refresh the button.
            if (before == 0 || count == 0) {
                updateSubmitButton(FeedbackReasonFragment.this);
            }
        }
    }

    public final class CheckChangeListener implements CheckBox.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CheckBox checkBox) {
            // A checked-state change can flip whether anything is selected, so the submit state is
            // recomputed.
            updateSubmitButton(FeedbackReasonFragment.this);
        }
    }
}
