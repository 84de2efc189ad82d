/*
 * Bridges a percent-based volume control to an ExoPlayer, whose volume is a 0 to 1 float, and
 * tells registered listeners of each level it passes on.
 */
package com.opera.android.media;

import org.chromium.base.ObserverList;

import java.util.Iterator;

import com.google.android.exoplayer2.ExoPlayer;
import unnamed.VolumeControl;

public final class VolumeController implements VolumeControl {
    public ExoPlayer player;
    public int volumePercent = 100;
    public final ObserverList<VolumeListener> listeners = new ObserverList<>();

    public interface VolumeListener {
        void onVolumeChanged(int percent);
    }

    public VolumeController(ExoPlayer player) {
        this.player = player;
    }

    @Override
    public final void setVolume(int level) {
        // A positive level resets volumePercent to 100, but the player still receives the level
        // passed in.
        if (level > 0) {
            this.volumePercent = 100;
        }
        notifyVolumeChanged(level);
    }

    public final void notifyVolumeChanged(int percent) {
        // The mapping is linear: 50 becomes 0.5, and getVolume rounds back, so 0.333 reads as 33.
        this.player.setVolume(percent / 100.0f);
        Iterator<VolumeListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            VolumeListener listener = it.next();
            listener.onVolumeChanged(percent);
        }
    }

    @Override
    public final int getVolume() {
        return Math.round(this.player.getVolume() * 100.0f);
    }

    @Override
    public final void isEnabled() {
    }
}
