/*
 * Dialog button handler that resets the tracker blocking statistics: it zeroes the stored block
 * count, clears the tracker store and asks the fragment to redraw its stats.
 */
package unnamed;

import android.content.DialogInterface;

public final class ClearDataClickListener implements DialogInterface.OnClickListener {
    public final TrackerBlockingFragment owner;

    public ClearDataClickListener(TrackerBlockingFragment trackerBlockingFragment) {
        owner = trackerBlockingFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        TrackerBlockingFragment trackerBlockingFragment = this.owner;
        StatsManager stats = StatsManager.getInstance(trackerBlockingFragment.requireContext());
        stats.setTrackerBlockCount(0L);
        stats.trackerBlockStore.clear();
        // Refresh runs after both resets so the fragment reads the cleared values.
        trackerBlockingFragment.refreshStats();
    }
}
