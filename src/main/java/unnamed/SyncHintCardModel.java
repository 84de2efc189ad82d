package unnamed;

import android.view.View;

import com.opera.api.Callback;

/**
 * What a sync hint card on the start page shows: its badge icon, title, message and action
 * button text (resource ids), the action button's click, and what a tap on the dismiss button
 * tells (the card's secondary action).
 */
public final class SyncHintCardModel {
    public final int iconRes;
    public final int titleRes;
    public final int messageRes;
    public final int buttonTextRes;
    public final View.OnClickListener primaryAction;
    @SuppressWarnings("rawtypes")
    public final Callback dismissAction;

    @SuppressWarnings("rawtypes")
    public SyncHintCardModel(int iconRes, int titleRes, int messageRes, int buttonTextRes,
            View.OnClickListener primaryAction, Callback dismissAction) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.buttonTextRes = buttonTextRes;
        this.primaryAction = primaryAction;
        this.dismissAction = dismissAction;
    }

    /** Fills the card's views and hooks its two buttons up. */
    @SuppressWarnings("unchecked")
    public final void bind(CardBinding binding) {
        binding.badgeIcon.setImageResource(iconRes);
        binding.titleText.setText(titleRes);
        binding.messageText.setText(messageRes);
        binding.actionButton.setText(buttonTextRes);
        binding.actionButton.setOnClickListener(primaryAction);
        binding.dismissButton.setOnClickListener(view -> dismissAction.onResult(null));
    }
}
