package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.opera.android.browser.chromium.contextmenu.ContextMenuSheet;
import com.opera.android.theme.TooltipHelper;
import com.opera.android.ui.UiRequestCoordinator;
import com.opera.api.Callback;

/**
 * Shows the context menu's share shortcut once it is found: the target's icon and title on the
 * shortcut button, which then shares straight to that target and closes the menu.
 */
public final class ShareResultListener implements Callback<ShareOption> {
    public final ContextMenuSheet sheet;
    public final ImageView shortcut;

    public ShareResultListener(ContextMenuSheet sheet, ImageView shortcut) {
        this.sheet = sheet;
        this.shortcut = shortcut;
    }

    @Override
    public final void onResult2(ShareOption option) {
        Context context = shortcut.getContext();
        CharSequence title = option.getTitle(context);
        shortcut.setContentDescription(title);
        TooltipHelper.applyTooltip(0, shortcut, title);
        shortcut.setImageDrawable(option.getIcon(context));
        shortcut.setVisibility(View.VISIBLE);
        shortcut.setOnClickListener(v -> {
            option.execute(v.getContext());
            sheet.dismissWith(UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION);
        });
    }
}
