/*
 * Turns carousel data and a settings toggle into one UI state for observers and handles user
 * actions on it. The constructor starts the state at Idle and binds an adapter to the lifecycle;
 * only while the carousel setting is on and the home state has a value does it observe the refresh
 * controller's data, forwarding each value to a dispatcher built on this model, and it runs a
 * clear action when that stops. applyContent maps a record to Idle or Content, while onAction,
 * setVisibility and setEnabled drive the deferred reset.
 */
package com.opera.android.content_carousel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.opera.android.settings.SettingsManager;
import com.opera.android.ui.UiBridge;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import unnamed.BrowserEventSink;
import unnamed.CacheKey4;
import unnamed.ContentData;
import unnamed.ChangeDispatcher;
import unnamed.ClearAction;
import unnamed.ConcatUtil;
import unnamed.Consumer3;
import unnamed.CarouselRefreshController;
import unnamed.CarouselRefresher;
import unnamed.RefreshStateData;
import unnamed.DefaultNavigator;
import unnamed.Key2;
import unnamed.ListenerRegistry3;
import unnamed.Navigator;
import unnamed.NonNullLiveData;
import unnamed.MutableNonNullLiveData;
import unnamed.ObserverBridge;
import unnamed.Producer;
import unnamed.ResetAction;
import unnamed.ResultState;
import unnamed.SessionRecord;
import unnamed.SettingsListener;
import unnamed.State;
import unnamed.UiState;

public final class ContentCarouselViewModel extends ListenerRegistry3 {

    /**
     * Holds the visibility state, a dirty flag set by actions, and the ResetAction callback that
     * runs when the carousel is hidden with no action since the last showing.
     */
    public final ResultState deferredController;

    public final NonNullLiveData state;
    public final MutableNonNullLiveData<UiState> carouselState;

    public final CarouselRefresher contentSource;
    public final Navigator navigator;
    public final SettingsManager settings;
    public final BrowserEventSink analytics;

    public boolean pendingEnabled;
    public boolean enabled;

    public ContentCarouselViewModel(
            LifecycleOwner lifecycleOwner, CarouselRefreshController contentSource, DefaultNavigator navigator,
            SettingsManager settings, LiveData homeState, BrowserEventSink analytics
    ) {
        this.contentSource = contentSource;
        this.navigator = navigator;
        this.settings = settings;
        this.analytics = analytics;
        carouselState = new MutableNonNullLiveData<>(UiState.Idle.INSTANCE);
        SettingsObserverAdapter adapter = new SettingsObserverAdapter(
                lifecycleOwner, settings, new ChangeDispatcher(this, 1),
                contentSource.stateHolder, homeState, new ClearAction(this));
        deferredController = new ResultState(new ResetAction(this));
        state = this.carouselState;
        lifecycleOwner.getLifecycle().addObserver(adapter);
    }

    /**
     * Every action except Absent marks the controller dirty, which stops the next hide from
     * invoking the reset callback; any State other than the five handled here throws
     * NoWhenBranchMatchedException.
     */
    public final void onAction(State action) {
        State.Empty empty = State.Empty.INSTANCE;
        boolean consumed;
        if (Intrinsics.areEqual(action, empty) || action instanceof State.Text2
                || action instanceof State.Label || action instanceof State.Title) {
            consumed = true;
        } else {
            if (!Intrinsics.areEqual(action, State.Absent.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            consumed = false;
        }
        if (consumed) deferredController.dirty = true;
        String url;
        // Empty turns the carousel setting off and opens nothing, Absent opens nothing either, and
        // the three content kinds each carry the URL to open; the category is reported for all
        // five before any navigation.
        if (Intrinsics.areEqual(action, empty)) {
            settings.setContentCarouselEnabled(false);
            url = null;
        } else if (Intrinsics.areEqual(action, State.Absent.INSTANCE)) {
            url = null;
        } else if (action instanceof State.Text2) {
            url = ((State.Text2) action).content;
        } else if (action instanceof State.Label) {
            url = ((State.Label) action).value;
        } else if (action instanceof State.Title) {
            url = ((State.Title) action).titleText;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        analytics.onUnitLoad(action.category);
        if (url != null) navigator.openUrl(url);
    }

    public final void setVisibility(boolean visible) {
        // Visible is encoded as 1 and hidden as 2; nothing happens unless this differs from the
        // stored state, so repeating the same value neither clears dirty nor fires the callback
        // twice.
        int newState = visible ? 1 : 2;
        ResultState controller = this.deferredController;
        if (controller.state != newState) {
            controller.state = newState;
            int ordinal = ConcatUtil.ordinalOf(newState);
            if (ordinal != 0) {
                // Hidden again without any action in between.
                if (ordinal == 1 && !controller.dirty) {
                    controller.callback.invoke();
                }
            } else {
                // When the new state maps to ordinal 0, dirty is cleared so the following hide
                // only counts actions taken after this point.
                controller.dirty = false;
            }
        }
    }

    /**
     * Guarded on change. Enabling first pushes the refresher's current state into the UI unless it
     * is still loading, then records the carousel as hidden; disabling records visibility from
     * pendingEnabled.
     */
    public final void setEnabled(boolean enabled) {
        if (this.enabled == enabled) return;
        this.enabled = enabled;
        if (enabled) {
            CarouselRefresher source = contentSource;
            if (!source.isLoading()) applyContent(source.getState().getValue());
            setVisibility(false);
        } else {
            setVisibility(pendingEnabled);
        }
    }

    /**
     * Produces Idle when data is null, when the setting is off, or when no item is a FullKey.
     */
    public final void applyContent(SessionRecord result) {
        // Example: a record whose status ordinal is 2, arriving while enabled is false, leaves
        // carouselState untouched; the same record with enabled true, the setting on and one
        // FullKey item shows Content.
        int ordinal = result.state.ordinal();
        // Only the third status leaves the shown state alone while disabled.
        boolean manual;
        if (ordinal == 0 || ordinal == 1) {
            manual = true;
        } else if (ordinal == 2) {
            manual = false;
        } else if (ordinal == 3) {
            manual = true;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        ContentData data = result.config == null ? null : new ContentData(result.config.items);
        UiState visibleState = UiState.Idle.INSTANCE;
        if (data != null) {
            boolean visible = false;
            if (settings.isContentCarouselEnabled()) {
                for (Key2 item : data.items) {
                    if (item instanceof Key2.FullKey) {
                        visible = true;
                        break;
                    }
                }
            }
            if (visible) visibleState = new UiState.Content(data);
        }
        if (enabled || manual) {
            MutableNonNullLiveData<UiState> c = carouselState;
            // Setting only on change, compared with equals, avoids waking observers with an equal
            // state.
            if (!Intrinsics.areEqual(c.getValue(), visibleState)) c.setValue(visibleState);
        }
    }

    /**
     * Lifecycle-bound bridge that keeps source observed exactly while the carousel setting is on
     * and enabledSource holds a non-null value, running onUnobserved each time that observation
     * stops.
     */
    public static final class SettingsObserverAdapter extends UiBridge implements SettingsListener {
        public final LifecycleOwner owner;
        public final SettingsManager settings;
        public final Consumer3<SessionRecord> observer;
        public final LiveData<SessionRecord> source;
        public final LiveData<CacheKey4> enabledSource;
        public final Producer<Unit> onUnobserved;
        /**
         * Mirrors whether observer is attached to source, so updateObservation acts only on
         * transitions and never attaches it twice.
         */
        public boolean observing;

        public SettingsObserverAdapter(
                LifecycleOwner owner, SettingsManager settings,
                ChangeDispatcher observer, RefreshStateData source,
                LiveData enabledSource, ClearAction onUnobserved
        ) {
            this.owner = owner;
            this.settings = settings;
            // Wrapping the dispatcher once keeps a single observer instance that removeObserver
            // can later match.
            this.observer = new Consumer3<SessionRecord>() { @Override public void accept(SessionRecord value) { observer.onValueChanged(value); } };
            this.source = source;
            this.enabledSource = enabledSource;
            this.onUnobserved = onUnobserved;
        }

        @Override
        public final void onDestroy(LifecycleOwner owner) {
            owner.getLifecycle().removeObserver(this);
            settings.removeListener(this);
        }

        @Override
        public final void onCreate(LifecycleOwner owner) {
            // Both triggers call updateObservation: the settings listener for the carousel key,
            // and every value enabledSource delivers to this owner.
            settings.addListener(this);
            enabledSource.observe(owner, new ObserverBridge(value -> {
                updateObservation();
                return Unit.INSTANCE;
            }));
        }

        @Override
        public final void onSettingChanged(String key) {
            if (!Intrinsics.areEqual(key, "content_carousel_enabled")) return;
            updateObservation();
        }

        public final void updateObservation() {
            // Example: with the setting on and enabledSource null, observed stays false; once
            // enabledSource gets a value, source is attached; turning the setting off then
            // detaches it and runs onUnobserved.
            boolean observed = settings.isContentCarouselEnabled() && enabledSource.getValue() != null;
            if (observed == observing) return;
            observing = observed;
            if (observed) {
                source.observe(owner, observer);
            } else {
                source.removeObserver(observer);
                onUnobserved.invoke();
            }
        }
    }
}
