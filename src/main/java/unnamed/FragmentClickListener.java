/*
 * A throttled click on this listener pauses the fragment's player. getPlayer's result must be a
 * PlaybackController, or the cast throws.
 */
package unnamed;

import android.view.View;

public final class FragmentClickListener extends ThrottledClickListener {
    public final PlayerFragment fragment;

    public FragmentClickListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onThrottledClick(View v) {
        int fragmentId = PlayerFragment.FRAGMENT_ID;
        ((PlaybackController) fragment.getPlayer()).pause();
    }
}
