/*
 * Dialog asking for a rating and optional written feedback, drawn from a view model's state.
 * onCreateDialog inflates the layout, tags each rating checkable, and wires rating and text
 * listeners that write into viewModel.input. onShowDialog then keeps the positive button and
 * starts observing viewModel.viewState, so accept repaints ratings, button, input field and
 * thank-you toast on each state; onDismissDialog stops observing. The buttons and cancellation
 * report to viewModel.onAction, resetting the input except on submit.
 */
package unnamed;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.LinearLayout;

import com.browser.operb.R;
import com.google.android.material.textfield.TextInputLayout;
import com.opera.android.custom_views.EqualWidthLinearLayout;
import com.opera.android.custom_views.OperaTextInputEditText;
import com.opera.android.custom_views.StylingImageCheckable;
import com.opera.android.ui.DialogDefinition;
import com.opera.android.ui.UiRequestCoordinator;
import com.opera.android.ui.ViewRequestQueue;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;

public final class VpnFeedbackDialog extends DialogDefinition implements StylingImageCheckable.OnCheckListener, Consumer3 {
    public final VpnFeedbackViewModel viewModel;
    public final ViewRequestQueue requestQueue;
    /**
     * Pulse played on the newly chosen rating.
     */
    public final AnimationSet selectedAnimation;
    /**
     * Applied to every rating not chosen.
     */
    public final ColorMatrixColorFilter grayscaleFilter;
    /**
     * Rating checkables in layout order; filled in onCreateDialog and used by accept.
     */
    public List<StylingImageCheckable> checkables;
    public RootViewHolder2 binding;
    /**
     * The dialog's positive button, captured in onShowDialog before observing starts.
     */
    public Button positiveButton;

    public VpnFeedbackDialog(VpnFeedbackViewModel viewModel, ViewRequestQueue requestQueue) {
        super(true);
        this.viewModel = viewModel;
        this.requestQueue = requestQueue;
        // Unselected ratings are drawn desaturated at 60% alpha.
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setScale(1.0f, 1.0f, 1.0f, 0.6f);
        final ColorMatrix colorMatrix2 = new ColorMatrix();
        colorMatrix2.setSaturation(0.0f);
        colorMatrix.postConcat(colorMatrix2);
        this.grayscaleFilter = new ColorMatrixColorFilter(colorMatrix);
        // Selection pulse: shrink, overshoot, then settle back to the original size.
        final AnimationSet animationSet = new AnimationSet(false);
        final ScaleAnimation animation = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f, 1, 0.5f, 1, 0.5f);
        animation.setInterpolator(Interpolators.SHRINK);
        animation.setDuration(100L);
        animationSet.addAnimation(animation);
        final ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.75f, 1.0f, 1.75f, 1, 0.5f, 1, 0.5f);
        scaleAnimation.setInterpolator(Interpolators.GROW);
        scaleAnimation.setDuration(110L);
        scaleAnimation.setStartOffset(100L);
        animationSet.addAnimation(scaleAnimation);
        final ScaleAnimation scaleAnimation2 = new ScaleAnimation(1.0f, 0.71428573f, 1.0f, 0.71428573f, 1, 0.5f, 1, 0.5f);
        scaleAnimation2.setInterpolator(Interpolators.SETTLE);
        scaleAnimation2.setDuration(240L);
        scaleAnimation2.setStartOffset(210L);
        animationSet.addAnimation(scaleAnimation2);
        this.selectedAnimation = animationSet;
    }

    @Override
    public final void accept(final Object o) {
        // Applies a FeedbackViewState to the views; onCreateDialog and onShowDialog must have run
        // first.
        final FeedbackViewState state = (FeedbackViewState) o;
        final Unit kotlinUnit;
        // Example with five ratings and rating 3: the checkable tagged 3 is checked, shown in full
        // colour and pulses, while the other four stop animating, uncheck and turn grey.
        if (state.rating != null) {
            final int intValue = state.rating.intValue();
            for (final StylingImageCheckable stylingImageCheckable : this.checkables) {
                if (ObjectUtils.areEqual(stylingImageCheckable.getTag(), intValue)) {
                    stylingImageCheckable.setChecked(true);
                    stylingImageCheckable.clearColorFilter();
                    stylingImageCheckable.startAnimation(this.selectedAnimation);
                }
                else {
                    stylingImageCheckable.clearAnimation();
                    stylingImageCheckable.setChecked(false);
                    stylingImageCheckable.setColorFilter(this.grayscaleFilter);
                }
            }
            kotlinUnit = Unit.INSTANCE;
        }
        else {
            kotlinUnit = null;
        }
        // With no rating yet, all ratings show in full colour and none is greyed.
        if (kotlinUnit == null) {
            final Iterator<StylingImageCheckable> iterator = this.checkables.iterator();
            while (iterator.hasNext()) {
                iterator.next().clearColorFilter();
            }
        }
        // Submit follows the state's flag, and the input field is VISIBLE (0) or GONE (8)
        // according to inputVisible.
        this.positiveButton.setEnabled(state.submitEnabled);
        ((TextInputLayout) this.binding.thirdView).setVisibility(state.inputVisible ? 0 : 8);
        final OperaTextInputEditText operaTextInputEditText = (OperaTextInputEditText) this.binding.secondView;
        final Editable text = operaTextInputEditText.getText();
        final CharSequence feedbackText = state.feedbackText;
        // setText would fire the TextWatcher, which writes the text back into viewModel.input;
        // comparing first stops that round trip when the state only echoes what was typed.
        if (!TextUtils.equals(text, feedbackText)) {
            operaTextInputEditText.setText(feedbackText);
        }
        final OneShotEvent event = state.thankYouEvent;
        // Marking the event handled means a state delivered again does not show the thank-you
        // toast twice.
        if (event != null && !event.handled) {
            event.handled = true;
            final Void content = (Void) event.content;
            this.requestQueue.enqueue(new ToastRequest(R.string.vpn_pro_feedback_thank_you_snackbar, 2500));
        }
    }

    @Override
    public final void onCheckableSelected(final StylingImageCheckable stylingImageCheckable) {
        // Ignores unchecking. A checked rating stores its tag, a number from 1 up, as the new
        // rating.
        if (stylingImageCheckable.checked) {
            final int intValue = (Integer) stylingImageCheckable.getTag();
            final VpnFeedbackViewModel viewModel = this.viewModel;
            final LruCache2<FeedbackInput> input = viewModel.input;
            input.setValue(FeedbackInput.copy(input.getValue(), intValue, null, false, 6));
        }
    }

    @Override
    public final String getNegativeButtonText(final Context context) {
        return context.getString(R.string.cancel_button);
    }

    @Override
    public final String getPositiveButtonText(final Context context) {
        return context.getString(R.string.submit);
    }

    @Override
    public final int getTheme() {
        return R.style.Opera_ThemeOverlay_Dialog_Alert_Premium;
    }

    @Override
    public final void onCreateDialog(final androidx.appcompat.app.AlertDialog.Builder builder) {
        final LayoutInflater from = LayoutInflater.from(builder.getContext());
        final View inflate = from.inflate(R.layout.vpn_pro_feedback_dialog_content, null, false);
        // missingId always names the view about to be looked up, so the exception reports the
        // first one that is absent. For example, a layout without user_feedback_input yields that
        // id's resource name.
        int missingId = R.id.rate_container;
        final EqualWidthLinearLayout equalWidthLinearLayout = (EqualWidthLinearLayout) ViewFinder.findChildViewById(inflate, R.id.rate_container);
        if (equalWidthLinearLayout != null) {
            missingId = R.id.user_feedback_edittext;
            final OperaTextInputEditText operaTextInputEditText = (OperaTextInputEditText) ViewFinder.findChildViewById(inflate, R.id.user_feedback_edittext);
            if (operaTextInputEditText != null) {
                missingId = R.id.user_feedback_input;
                final TextInputLayout textInputLayout = (TextInputLayout) ViewFinder.findChildViewById(inflate, R.id.user_feedback_input);
                if (textInputLayout != null) {
                    this.binding = new RootViewHolder2((LinearLayout) inflate, equalWidthLinearLayout, operaTextInputEditText, textInputLayout, 2);
                    final ChildViewSequence rate = new ChildViewSequence(equalWidthLinearLayout);
                    // CheckableFilter keeps only StylingImageCheckable children, so other children
                    // of the rate container get no tag and no listener.
                    final List list = kotlin.sequences.SequencesKt.toList(new FilteredSequence<>(rate, true, CheckableFilter.INSTANCE));
                    // Ratings are tagged 1..n in layout order.
                    int index = 0;
                    for (final Object item : list) {
                        final int next = index + 1;
                        // Guards the index against int overflow before it is used as a tag.
                        if (index < 0) {
                            ArrayUtils.throwIndexOverflow();
                            throw null;
                        }
                        final StylingImageCheckable stylingImageCheckable = (StylingImageCheckable) item;
                        stylingImageCheckable.setTag(Integer.valueOf(next));
                        stylingImageCheckable.listener = this;
                        index = next;
                    }
                    this.checkables = (List<StylingImageCheckable>) list;
                    ((OperaTextInputEditText) this.binding.secondView).addTextChangedListener(new TextWatcher() {
                        @Override
                        public final void afterTextChanged(final Editable editable) {
                        }

                        @Override
                        public final void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
                        }

                        @Override
                        public final void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
                            final VpnFeedbackDialog dialog = VpnFeedbackDialog.this;
                            final LruCache2<FeedbackInput> input = dialog.viewModel.input;
                            // Every keystroke copies the current input with the new text.
                            input.setValue(FeedbackInput.copy(input.getValue(), null, charSequence, false, 5));
                        }
                    });
                    builder.setTitle(R.string.vpn_pro_feedback_title);
                    builder.setMessage(R.string.vpn_pro_feedback_message);
                    builder.setView((LinearLayout) this.binding.root);
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDismissDialog(final androidx.appcompat.app.AlertDialog dialog, final UiRequestCoordinator.UiRequest.DismissReason dismissReason) {
        // Stops the view-state observation started in onShowDialog.
        this.viewModel.viewState.removeObserver(this);
    }

    @Override
    public final void onFinished(final UiRequestCoordinator.UiRequest.DismissReason dismissReason) {
        // Only cancellation resets the input and reports HIGH; other dismissals leave it alone
        // here.
        if (dismissReason == UiRequestCoordinator.UiRequest.DismissReason.CANCELLED) {
            final VpnFeedbackViewModel viewModel = this.viewModel;
            viewModel.input.setValue(FeedbackInput.INITIAL);
            viewModel.onAction(Level4.HIGH);
        }
    }

    @Override
    public final void onNegativeButtonClicked(final androidx.appcompat.app.AlertDialog dialog) {
        final VpnFeedbackViewModel viewModel = this.viewModel;
        // Cancel discards the rating and text before reporting MEDIUM.
        viewModel.input.setValue(FeedbackInput.INITIAL);
        viewModel.onAction(Level4.MEDIUM);
    }

    @Override
    public final void onPositiveButtonClicked(final androidx.appcompat.app.AlertDialog dialog) {
        final VpnFeedbackViewModel viewModel = this.viewModel;
        final LruCache2<FeedbackInput> input = viewModel.input;
        // Submit keeps the entered rating and text and passes true in the copy, then reports LOW.
        input.setValue(FeedbackInput.copy(input.getValue(), null, null, true, 3));
        viewModel.onAction(Level4.LOW);
    }

    @Override
    public final void onShowDialog(final androidx.appcompat.app.AlertDialog dialog) {
        // -1 is DialogInterface.BUTTON_POSITIVE; it is captured before observe so accept can
        // enable it.
        this.positiveButton = dialog.getButton(-1);
        this.viewModel.viewState.observe(this);
    }
}
