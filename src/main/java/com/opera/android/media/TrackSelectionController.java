package com.opera.android.media;

import android.content.res.Resources;
import android.text.TextUtils;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

import java.util.Locale;

/**
 * Picks the track the player plays from a track menu (audio, subtitles): the menu lists the tracks
 * the player's selector has mapped, and a choice becomes a selection override on that selector.
 */
public final class TrackSelectionController {
    public final Resources resources;
    public final MediaPlayerHost.Player player;
    public final TrackState trackState = new TrackState();

    public TrackSelectionController(Resources resources, MediaPlayerHost.Player player) {
        this.resources = resources;
        this.player = player;
        trackState.mappedTracks = player.trackSelector.getCurrentMappedTrackInfo();
    }

    /** Plays the option's track: its renderer gets an override for that one track. */
    public final void selectTrack(TrackOption option, Runnable onSelected) {
        DefaultTrackSelector selector = player.trackSelector;
        MappingTrackSelector.MappedTrackInfo mappedTracks = trackState.mappedTracks;
        if (mappedTracks != null) {
            DefaultTrackSelector.Parameters.Builder builder = selector.getParameters().buildUpon();
            builder.setSelectionOverride(option.rendererIndex, mappedTracks.getTrackGroups(option.rendererIndex),
                    new DefaultTrackSelector.SelectionOverride(option.groupIndex, option.trackIndex));
            selector.setParameters(builder.build());
        }
        onSelected.run();
    }

    /** A selection was made: the tracks are read again from the selector. */
    public final void onTrackSelected() {
        trackState.mappedTracks = player.trackSelector.getCurrentMappedTrackInfo();
    }

    /** The track's label, else its language's name; empty when it has neither. */
    public final String getTrackName(Format format) {
        if (!TextUtils.isEmpty(format.label)) {
            return format.label;
        }
        String language = format.language;
        if (TextUtils.isEmpty(language) || "und".equals(language)) {
            return "";
        }
        return Locale.forLanguageTag(language).getDisplayName();
    }

    /** The tracks the selector has mapped to the player's renderers, null before it has mapped any. */
    public static final class TrackState {
        public MappingTrackSelector.MappedTrackInfo mappedTracks;
    }

    /** One track of a menu: where it is among the mapped tracks, and its format. */
    public static final class TrackOption {
        public final int rendererIndex;
        public final int groupIndex;
        public final int trackIndex;
        public final Format format;

        public TrackOption(int rendererIndex, int groupIndex, int trackIndex, Format format) {
            this.rendererIndex = rendererIndex;
            this.groupIndex = groupIndex;
            this.trackIndex = trackIndex;
            this.format = format;
        }
    }
}
