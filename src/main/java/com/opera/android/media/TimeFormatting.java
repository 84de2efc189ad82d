package com.opera.android.media;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.util.Util;

import java.util.Formatter;
import java.util.Locale;

/** Playback times as the player shows them, and how long its controls stay up. */
public final class TimeFormatting {

    /** How long the player's controls stay on screen after they are shown. */
    public static final int DEFAULT_TIMEOUT = StyledPlayerControlView.DEFAULT_SHOW_TIMEOUT_MS;
    /** How long the fullscreen controls stay after a tap while playing. */
    public static final long TAP_TIMEOUT_MS = DEFAULT_TIMEOUT;

    private TimeFormatting() {}

    /** Formats milliseconds as m:ss, or h:mm:ss from an hour on; reuses its buffer. */
    public static final class TimeFormatter {
        private final StringBuilder builder = new StringBuilder();
        private final Formatter formatter = new Formatter(builder, Locale.getDefault());

        public String format(long timeMs) {
            return Util.getStringForTime(builder, formatter, timeMs);
        }
    }
}
