package unnamed;

import android.content.Intent;
import android.view.View;

import com.opera.android.ui.UiRequestCoordinator;

/**
 * A click on a sheet's action, picked by kind. Kind 23 (CopyTextMenu): the message text is shared
 * as plain text through the system chooser and the sheet closes.
 */
public final class TypedActionListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public TypedActionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 23: {
                CopyTextMenu menu = (CopyTextMenu) target;
                Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, menu.item.text);
                menu.getContext2().startActivity(Intent.createChooser(intent, null)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                menu.dismissWith(UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION);
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
