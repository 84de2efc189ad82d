/*
 * Bundles the four collaborators the live-score feature needs: the profile repository source, the
 * permission toggle, a factory that creates a LiveScoreListener per lifecycle owner, and a
 * settings callback. All fields are final and set only in the constructor; LiveScoreModule
 * supplies default instances.
 */
package com.opera.android.live_score;

import unnamed.ActivityCallback3;
import unnamed.ActivityWrapper;
import unnamed.ProfileRepository;
import unnamed.Toggle;

public class LiveScoreDependencies {

    public final ActivityWrapper<ProfileRepository> sessionSource;

    public final Toggle permissionChecker;

    public final LiveScoreListener.Factory listenerFactory;

    public final ActivityCallback3 settings;

    public LiveScoreDependencies(
            ActivityWrapper<ProfileRepository> sessionSource,
            Toggle permissionChecker,
            LiveScoreListener.Factory listenerFactory,
            ActivityCallback3 settings
    ) {
        this.sessionSource = sessionSource;
        this.permissionChecker = permissionChecker;
        this.listenerFactory = listenerFactory;
        this.settings = settings;
    }
}
