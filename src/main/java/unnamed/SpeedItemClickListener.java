/*
 * Handles a click on one speed entry. If the index differs from the holder's e, the entry of d at
 * that index is divided by 100, so 150 becomes 1.5f. That speed is set on K with the current pitch
 * kept, and skipped when K is null. dismiss on d0 runs whatever was clicked.
 */
package unnamed;

import android.view.View;

public final class SpeedItemClickListener implements View.OnClickListener {
    public final com.google.android.exoplayer2.ui.c.c_2 holder;
    public final int index;

    public SpeedItemClickListener(com.google.android.exoplayer2.ui.c.c_2 holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        com.google.android.exoplayer2.ui.c.c_2 holder = this.holder;
        int selected = holder.e;
        int position = this.index;
        com.google.android.exoplayer2.ui.c controlView = holder.this$0;
        if (position != selected) {
            float speed = holder.d[position] / 100.0f;
            PlaybackControl player = controlView.K;
            if (player != null) {
                PlaybackSpeed current = player.getPlaybackSpeed();
                player.setPlaybackSpeed(new PlaybackSpeed(speed, current.pitch));
            }
        }
        controlView.d0.dismiss();
    }
}
