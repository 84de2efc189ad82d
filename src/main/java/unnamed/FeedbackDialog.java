package unnamed;

import com.opera.android.ui.UiDialogFragment;

/** The rate prompt's feedback dialog; resultListener hears its result. */
public final class FeedbackDialog extends UiDialogFragment {
    public FeedbackResultListener resultListener;
}
