package unnamed;

import android.animation.TimeAnimator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Ticks while the suggestion list's item animations run (SuggestionItemAnimator's time animator):
 * each frame redraws the list, and once no item animation is running the ticking stops.
 */
public final class TimeListener implements TimeAnimator.TimeListener {
    public final SuggestionItemAnimator itemAnimator;
    public final RecyclerView recyclerView;

    public TimeListener(SuggestionItemAnimator itemAnimator, RecyclerView recyclerView) {
        this.itemAnimator = itemAnimator;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onTimeUpdate(TimeAnimator animation, long totalTime, long deltaTime) {
        recyclerView.invalidate();
        if (!itemAnimator.isRunning()) {
            animation.end();
        }
    }
}
