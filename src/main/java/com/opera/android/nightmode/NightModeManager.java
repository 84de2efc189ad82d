package com.opera.android.nightmode;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import org.chromium.base.ObserverList;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * The night mode overlay: while night mode is on, the views handed to {@link #applyTo(View)} (popup
 * and dialog backgrounds, toolbars of other windows) are covered with a dimming, warm-tinted colour
 * worked out from the night mode dimming and colour temperature settings.
 */
public final class NightModeManager {
    public interface Listener {
        void onNightModeChanged(State state);
    }

    /** The overlay: its colour (alpha included) and how much backgrounds are dimmed, 0 to 1. */
    public static final class State {
        public static final State OFF = new State(Color.TRANSPARENT, 0f);

        public final int color;
        public final float dimAmount;

        public State(int color, float dimAmount) {
            this.color = color;
            this.dimAmount = dimAmount;
        }

        /**
         * Dimming and temperature are the settings' values, 0 to 1000. The colour runs from black
         * at temperature 0 to amber at 1000; its alpha grows with both values.
         */
        public static State of(int dimming, int temperature) {
            float dim = Math.max(0, Math.min(1000, dimming)) / 1000f;
            float warmth = Math.max(0, Math.min(1000, temperature)) / 1000f;
            int alpha = Math.round(255 * Math.min(1f, dim + warmth * 0.3f));
            int color = Color.argb(alpha, Math.round(255 * warmth), Math.round(140 * warmth), 0);
            return new State(color, dim);
        }
    }

    public final ObserverList<Listener> listeners = new ObserverList<>();
    public State state = State.OFF;
    private final WeakHashMap<View, Boolean> views = new WeakHashMap<>();

    /** Turns the overlay on or off with the given dimming and temperature, 0 to 1000 each. */
    public void update(boolean enabled, int dimming, int temperature) {
        State next = enabled ? State.of(dimming, temperature) : State.OFF;
        boolean changed = next.color != state.color || next.dimAmount != state.dimAmount;
        state = next;
        if (changed) {
            for (View view : new ArrayList<>(views.keySet())) {
                paint(view);
            }
            for (Listener listener : listeners) {
                listener.onNightModeChanged(next);
            }
        }
        NightMode.setEnabled(enabled);
    }

    /** Keeps the view covered by the overlay from now on, for as long as the view lives. */
    public void applyTo(View view) {
        views.put(view, Boolean.TRUE);
        paint(view);
    }

    public void applyTo(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) applyTo(window.getDecorView());
    }

    private void paint(View view) {
        view.setForeground(state == State.OFF ? null : new ColorDrawable(state.color));
    }
}
