/*
 * Presents a FlowMessage as an options bottom sheet. createView inflates the binding, hands its
 * options layout and icon to setupLayout, sets the fixed first-message text, calls finishOptions
 * and returns the binding's root.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.browser.operb.R;

public final class FlowFirstMessageView extends OptionsBottomSheet<FlowMessage> {
    public FlowFirstMessageView(SheetHost sheetHost, FlowMessage message) {
        super(sheetHost, message);
    }

    @Override
    public final View createView(Context context) {
        FlowMessageBinding binding = FlowMessageBinding.inflate(LayoutInflater.from(context));

        setupLayout(binding.optionsLayout, binding.icon);
        binding.message.setText(R.string.flow_first_message);
        finishOptions();

        return binding.root;
    }
}
