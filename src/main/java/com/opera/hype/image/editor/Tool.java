/*
 * Lists the editor's tools, each tied to a view id and a freeform flag, and parcels a tool as its
 * constant name.
 */
package com.opera.hype.image.editor;

import android.os.Parcel;
import android.os.Parcelable;

import com.browser.operb.R;

public enum Tool implements Parcelable {
    PEN(R.id.tool_pen, true),
    TEXT(R.id.tool_text, false),
    BLUR(R.id.tool_blur, true),
    EMOJI(R.id.tool_emoji, false),
    CUTOUT(R.id.tool_cutout, true);

    public final int resId;
    public final boolean freeform;

    Tool(int resId, boolean freeform) {
        this.resId = resId;
        this.freeform = freeform;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }

    public static final Creator<Tool> CREATOR = new Creator<Tool>() {
        @Override
        public Tool createFromParcel(Parcel in) {
            // valueOf throws IllegalArgumentException for a name that matches no constant, so
            // renaming a constant breaks reading parcels written under the old name.
            return Tool.valueOf(in.readString());
        }

        @Override
        public Tool[] newArray(int size) {
            return new Tool[size];
        }
    };
}
