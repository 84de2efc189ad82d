/*
 * Builds the context sheet for a text message: a header showing the message's icon and text, then
 * copy and share entries.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;


public final class CopyTextMenu extends ContextMenuSheet<FlowTextMessage> {
    public CopyTextMenu(SheetHost sheetHost, FlowTextMessage flowTextMessage) {
        super(sheetHost, flowTextMessage);
    }

    @Override
    public final View createView(Context context) {
        ContextMenuHeaderBinding binding = ContextMenuHeaderBinding.inflate(LayoutInflater.from(context));
        bindIcon(binding.header, binding.icon);
        binding.title.setText(this.item.text);
        addItem(com.browser.operb.R.string.ctx_menu_copy_text, com.browser.operb.R.drawable.ic_material_copy, new MultiActionListener(this, 19));
        addItem(com.browser.operb.R.string.ctx_menu_share, com.browser.operb.R.drawable.ic_material_share, new TypedActionListener(this, 23));
        // Called after both addItem calls, once every entry is in place.
        finishItems();
        return binding.root;
    }
}
