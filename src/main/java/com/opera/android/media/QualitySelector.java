package com.opera.android.media;

import android.content.res.Resources;
import android.text.TextUtils;

import com.google.android.exoplayer2.Format;

/** Lists the video qualities the player can play, for the quality menu. */
public final class QualitySelector {
    public final Resources resources;

    public QualitySelector(Resources resources) {
        this.resources = resources;
    }

    /** The quality's own label when its size is not known; empty when it has none. */
    public final String getQualityLabel(Format format) {
        return TextUtils.isEmpty(format.label) ? "" : format.label;
    }

    /** One quality: the format of its video track. */
    public static final class Option {
        public final Format format;

        public Option(Format format) {
            this.format = format;
        }
    }
}
