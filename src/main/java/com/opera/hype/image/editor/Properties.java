/*
 * Holds a theme color and an inverted flag as a value object that is compared and hashed by both
 * fields and parcelled as the color's name plus an int.
 */
package com.opera.hype.image.editor;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.Checks;
import unnamed.ThemeColor;

public final class Properties implements Parcelable {
    public final ThemeColor color;
    public final boolean inverted;

    /**
     * Both this constructor and the int constructor produce PINK with inverted set to true.
     */
    public Properties() {
        this(0);
    }

    public Properties(int i) {
        this(ThemeColor.PINK, true);
    }

    public Properties(ThemeColor color, boolean inverted) {
        this.color = color;
        this.inverted = inverted;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Properties)) {
            return false;
        }
        Properties other = (Properties) o;
        return Checks.areEqual(color, other.color) && inverted == other.inverted;
    }

    @Override
    public int hashCode() {
        // The hash is the color's hash times 31, plus 1 when inverted and 0 otherwise. For
        // example, two PINK instances that differ only in inverted have hashes exactly 1 apart.
        int result = (color != null ? color.hashCode() : 0) * 31;
        return result + (inverted ? 1 : 0);
    }

    @Override
    public String toString() {
        return "Properties(color=" + color + ", inverted=" + inverted + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // color must be non-null, because name() is called on it. inverted is written as 1 or 0,
        // and any non-zero int reads back as true.
        dest.writeString(color.name());
        dest.writeInt(inverted ? 1 : 0);
    }

    public static final Creator<Properties> CREATOR = new Creator<Properties>() {
        @Override
        public Properties createFromParcel(Parcel in) {
            return new Properties(ThemeColor.valueOf(in.readString()), in.readInt() != 0);
        }

        @Override
        public Properties[] newArray(int size) {
            return new Properties[size];
        }
    };
}
