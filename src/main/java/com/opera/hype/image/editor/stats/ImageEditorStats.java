package com.opera.hype.image.editor.stats;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Which tools went into a saved image, handed back to the caller of the image editor with its
 * result (extra "image-editor-stats").
 */
public final class ImageEditorStats implements Parcelable {
    public static final int CUTOUT = 1;
    public static final int BLUR = 2;
    public static final int DRAW = 4;
    public static final int EMOJI = 8;
    public static final int TEXT = 16;

    public boolean usedCutout;
    public boolean usedBlur;
    public boolean usedDraw;
    public boolean usedEmoji;
    public boolean usedText;

    /** used holds the flags above; 0 starts with no tool used. */
    public ImageEditorStats(int used) {
        this.usedCutout = (used & CUTOUT) != 0;
        this.usedBlur = (used & BLUR) != 0;
        this.usedDraw = (used & DRAW) != 0;
        this.usedEmoji = (used & EMOJI) != 0;
        this.usedText = (used & TEXT) != 0;
    }

    /** The tools used, as the flags above. */
    public final int getFlags() {
        return (usedCutout ? CUTOUT : 0) | (usedBlur ? BLUR : 0) | (usedDraw ? DRAW : 0)
                | (usedEmoji ? EMOJI : 0) | (usedText ? TEXT : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getFlags());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageEditorStats && ((ImageEditorStats) o).getFlags() == getFlags();
    }

    @Override
    public int hashCode() {
        return getFlags();
    }

    @Override
    public String toString() {
        return "ImageEditorStats(usedCutout=" + usedCutout + ", usedBlur=" + usedBlur + ", usedDraw="
                + usedDraw + ", usedEmoji=" + usedEmoji + ", usedText=" + usedText + ")";
    }

    public static final Creator<ImageEditorStats> CREATOR = new Creator<ImageEditorStats>() {
        @Override
        public ImageEditorStats createFromParcel(Parcel in) {
            return new ImageEditorStats(in.readInt());
        }

        @Override
        public ImageEditorStats[] newArray(int size) {
            return new ImageEditorStats[size];
        }
    };
}
