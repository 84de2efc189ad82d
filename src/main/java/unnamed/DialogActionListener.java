package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;

import com.opera.android.settings.cleardata.StorageFragment;

/**
 * A dialog button's action, chosen by kind. Kind 1 (the storage settings' erase-all-data
 * confirmation, target the StorageFragment): erases all of the app's data.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogActionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 1) {
            Context context = ((StorageFragment) target).getContext();
            if (context != null) {
                ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).clearApplicationUserData();
            }
        }
    }
}
