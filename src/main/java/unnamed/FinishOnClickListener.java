package unnamed;

import android.content.DialogInterface;

public final class FinishOnClickListener implements DialogInterface.OnClickListener {

    public final ConfirmDialogHost activity;

    public FinishOnClickListener(ConfirmDialogHost activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every button finishes the activity; which is ignored.
        activity.finish();
    }
}
