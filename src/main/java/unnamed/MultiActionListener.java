package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.opera.android.ui.UiRequestCoordinator;

/**
 * A click on a sheet's action, picked by kind. Kind 19 (CopyTextMenu): the message text goes to
 * the clipboard and the sheet closes.
 */
public final class MultiActionListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public MultiActionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 19: {
                CopyTextMenu menu = (CopyTextMenu) target;
                String text = menu.item.text;
                ClipboardManager clipboard = (ClipboardManager) menu.getContext2().getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
                }
                menu.dismissWith(UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION);
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
