/*
 * Derives the live-score UI state from the permission toggle, the profile repository's loading,
 * items and summary streams, and a sponsor filter, all registered as sources on stateData.
 * refreshState reads each input's current value and publishes Empty or Loaded, writing only when
 * the value differs so observers hear no equal states. While visible, it also forwards lifecycle
 * pauses and resumes to the listener as view-state counts, and it sets the repository's enabled
 * flag on each.
 */
package com.opera.android.live_score;

import com.opera.android.ui.UiBridge;

import unnamed.ActivityWrapper;
import unnamed.ChangeDispatcher;
import unnamed.FeedCard;
import androidx.lifecycle.LifecycleOwner;
import unnamed.SponsorCard;
import unnamed.MultiCallback;
import unnamed.MultiTaskListener;
import unnamed.MutableState;
import unnamed.ProfileRepository;
import unnamed.RouteHandler;
import unnamed.SwitchCallback;
import unnamed.Toggle;
import unnamed.ValueLiveData;
import unnamed.ViewHeightSupplier;

public class LiveScoreViewModel extends UiBridge {

    public final MutableState<LiveScoreState> stateData = new MutableState<>(new LiveScoreState.Empty());

    public final ActivityWrapper<ProfileRepository> sessionSource;

    public final ValueLiveData<SponsorCard> filter = new ValueLiveData<>(null);

    public boolean visible;

    public final Toggle permission;

    public final Navigator navigator;

    public final LiveScoreListener controller;

    public LiveScoreViewModel(
            Toggle permission,
            ActivityWrapper<ProfileRepository> sessionSource,
            LiveScoreListener.Factory controller,
            LifecycleOwner lifecycleOwner,
            ViewHeightSupplier navigator
    ) {
        this.permission = permission;
        this.sessionSource = sessionSource;
        this.controller = controller.create(lifecycleOwner);
        this.navigator = navigator;

        // If the toggle is unavailable, no observer or source is registered and stateData stays
        // Empty.
        if (!permission.isAvailable()) {
            return;
        }

        lifecycleOwner.getLifecycle().addObserver(this);

        stateData.addSource(this.permission.getEnabled(), new RouteHandler(this, 3));

        stateData.addSource(sessionSource.get().getLoadingStream(), new SwitchCallback(this, 5));

        stateData.addSource(sessionSource.get().getItemsStream(), new MultiCallback(this, 5));

        ChangeDispatcher filterObserver = new ChangeDispatcher(this, 2);

        stateData.mediator.addSource(filter, filterObserver);

        stateData.addSource(sessionSource.get().getSummary(), new MultiTaskListener(this, 1));
    }

    public final void refreshState() {
        // Each getValue result is unboxed or dereferenced directly, so every stream must already
        // hold a non-null value.
        boolean hasPermission = permission.getEnabled().getValue();
        boolean loading = sessionSource.get().getLoadingStream().getValue();
        com.google.common.collect.ImmutableList<FeedCard> matches = sessionSource.get().getItemsStream().getValue();

        SponsorCard filter = this.filter.getValue();

        // Example: permission enabled with an empty match list still gives Empty; permission
        // enabled with at least one match gives Loaded.
        if (!hasPermission || matches.isEmpty()) {
            LiveScoreState.Empty empty = new LiveScoreState.Empty();

            if (!stateData.getValue().equals(empty)) {
                stateData.setValue(empty);
            }
        } else {
            LiveScoreState.Loaded loaded = new LiveScoreState.Loaded(matches, loading, filter);

            if (!stateData.getValue().equals(loaded)) {
                stateData.setValue(loaded);
            }
        }
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        sessionSource.get().setEnabled(true);

        if (visible) {
            // A pause reports 1 and a resume reports 0, the pair
            // LiveScoreController.onViewStateChanged watches as a change from 0 to 1; nothing is
            // reported while not visible.
            controller.onViewStateChanged(1);
        }
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        sessionSource.get().setEnabled(false);

        if (visible) {
            controller.onViewStateChanged(0);
        }
    }

    public interface Navigator {

    }
}
