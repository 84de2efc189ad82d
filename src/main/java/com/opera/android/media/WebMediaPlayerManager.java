package com.opera.android.media;

import unnamed.PendingWork;

/**
 * The web media player's format choice: each offered format has an InstanceCreator, and
 * selectFormat takes the chosen one and keeps the runner to tell (SwitchedCallback kind 1 has no
 * maker, so nothing here runs it).
 */
public final class WebMediaPlayerManager {
    /** Makes the player instance for one format. */
    public interface InstanceCreator {
    }

    public InstanceCreator selectedCreator;
    public PendingWork.Runner onSelected;

    public final void selectFormat(InstanceCreator creator, PendingWork.Runner onSelected) {
        this.selectedCreator = creator;
        this.onSelected = onSelected;
    }
}
