/*
 * Defines three watermark choices for output images and parcels each one by its constant name.
 */
package com.opera.hype.image.editor;

import android.os.Parcel;
import android.os.Parcelable;

public enum WatermarkStrategy implements Parcelable {
    DEFAULT,
    NEVER,
    ALWAYS;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }

    public static final Creator<WatermarkStrategy> CREATOR = new Creator<WatermarkStrategy>() {
        @Override
        public WatermarkStrategy createFromParcel(Parcel in) {
            // Reads back the name that writeToParcel wrote. valueOf throws
            // IllegalArgumentException when no constant has that name, so constant names must stay
            // stable for parcels that are stored.
            return valueOf(in.readString());
        }

        @Override
        public WatermarkStrategy[] newArray(int size) {
            return new WatermarkStrategy[size];
        }
    };
}
