/*
 * Keeps an ActivityChooserView in step with its adapter: each data change toggles f's enabled
 * state, shows or hides h, and sets d's background to match. When h is visible, it shows the icon
 * of the model's default activity, and a description built from r when r is nonzero. The history
 * size is read under the model's lock right after ensureConsistentState, so the count reflects the
 * model's settled state.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.DataSetObserver;
import android.view.View;

import androidx.appcompat.widget.ActivityChooserView;

/**
 * A {@link android.database.DataSetObserver} used to receive notifications about changes in the
 * backing {@link android.widget.Adapter} for an {@link androidx.appcompat.widget.ActivityChooserView}.
 */
public final class ActivityChooserObserver extends DataSetObserver {
    public final ActivityChooserView chooserView;

    /**
     * Creates a new instance of ActivityChooserObserver.
     *
     * @param chooserView the {@link ActivityChooserView} to monitor for changes
     */
    public ActivityChooserObserver(ActivityChooserView chooserView) {
        this.chooserView = chooserView;
    }

    @Override
    public final void onChanged() {
        super.onChanged();
        ActivityChooserView chooserView = this.chooserView;
        // f is enabled only while adapter b reports at least one entry; zero entries disable it.
        if (chooserView.b.getCount() > 0) {
            chooserView.f.setEnabled(true);
        } else {
            chooserView.f.setEnabled(false);
        }
        final int activityCount = chooserView.b.b.getActivityCount();
        ActivityListModel model = chooserView.b.b;
        int historySize;
        // Holding model.lock across ensureConsistentState and the size read keeps the history from
        // changing between the two calls.
        synchronized (model.lock) {
            model.ensureConsistentState();
            historySize = model.history.size();
        }
        // h shows for exactly one activity, or for several with at least one history entry; for
        // example, 3 activities with an empty history hide it, and so do 0 activities.
        if (activityCount == 1 || (activityCount > 1 && historySize > 0)) {
            chooserView.h.setVisibility(View.VISIBLE);
            ResolveInfo activity = chooserView.b.b.getDefaultActivity();
            PackageManager packageManager = chooserView.getContext().getPackageManager();
            chooserView.i.setImageDrawable(activity.loadIcon(packageManager));
            // A zero r skips the content description; otherwise r is formatted with the activity's
            // label.
            if (chooserView.r != 0) {
                CharSequence label = activity.loadLabel(packageManager);
                String contentDescription = chooserView.getContext().getString(
                        chooserView.r, label);
                chooserView.h.setContentDescription(contentDescription);
            }
        } else {
            chooserView.h.setVisibility(View.GONE);
        }
        // Checked after the branch above, so d gets background e exactly when h ended up visible.
        if (chooserView.h.getVisibility() == View.VISIBLE) {
            chooserView.d.setBackgroundDrawable(chooserView.e);
        } else {
            chooserView.d.setBackgroundDrawable(null);
        }
    }
}
