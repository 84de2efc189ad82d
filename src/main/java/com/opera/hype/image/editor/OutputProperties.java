/*
 * Holds fixed settings for writing out an edited image: the compression format and quality, a
 * maximum size, description and comment text, and a watermark strategy. Instances are compared and
 * hashed by value across all six fields. When parcelled, the two enums are sent as their names.
 */
package com.opera.hype.image.editor;

import android.graphics.Bitmap.CompressFormat;
import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.Checks;
import unnamed.NewsFeedUtils;

public final class OutputProperties implements Parcelable {
    public final CompressFormat format;
    public final int quality;
    /**
     * May be null, since it is written and read as a Parcelable and a null limit survives the
     * round trip.
     */
    public final Point maxSize;
    public final String description;
    public final String comment;
    public final WatermarkStrategy watermarkStrategy;

    /**
     * Nothing is checked here: quality and maxSize are stored exactly as given.
     */
    public OutputProperties(CompressFormat format, int quality, Point maxSize, String description, String comment, WatermarkStrategy watermarkStrategy) {
        this.format = format;
        this.quality = quality;
        this.maxSize = maxSize;
        this.description = description;
        this.comment = comment;
        this.watermarkStrategy = watermarkStrategy;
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
        if (!(o instanceof OutputProperties)) {
            return false;
        }
        OutputProperties other = (OutputProperties) o;
        return Checks.areEqual(format, other.format) && quality == other.quality
                && Checks.areEqual(maxSize, other.maxSize) && Checks.areEqual(description, other.description)
                && Checks.areEqual(comment, other.comment)
                && Checks.areEqual(watermarkStrategy, other.watermarkStrategy);
    }

    @Override
    public int hashCode() {
        // Combines the same six fields that equals checks, each null hashing to 0, with a
        // multiplier of 31, so equal instances always get equal hashes.
        int result = (format != null ? format.hashCode() : 0) * 31;
        result = NewsFeedUtils.combineHash(quality, result, 31);
        result = (result + (maxSize != null ? maxSize.hashCode() : 0)) * 31;
        result = (result + (description != null ? description.hashCode() : 0)) * 31;
        result = (result + (comment != null ? comment.hashCode() : 0)) * 31;
        return result + (watermarkStrategy != null ? watermarkStrategy.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "OutputProperties(format=" + format + ", quality=" + quality + ", maxSize=" + maxSize
                + ", description=" + description + ", comment=" + comment
                + ", watermarkStrategy=" + watermarkStrategy + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // format and watermarkStrategy must be non-null here, because name() is called on them.
        // The string and Parcelable fields may be null, since writeString and writeParcelable both
        // accept null.
        dest.writeString(format.name());
        dest.writeInt(quality);
        dest.writeParcelable(maxSize, flags);
        dest.writeString(description);
        dest.writeString(comment);
        dest.writeString(watermarkStrategy.name());
    }

    public static final Creator<OutputProperties> CREATOR = new Creator<OutputProperties>() {
        @Override
        public OutputProperties createFromParcel(Parcel in) {
            // Arguments evaluate left to right, so the reads follow the write order. valueOf
            // throws IllegalArgumentException if a stored name no longer matches a constant.
            return new OutputProperties(
                    CompressFormat.valueOf(in.readString()),
                    in.readInt(),
                    (Point)in.readParcelable(OutputProperties.class.getClassLoader()),
                    in.readString(),
                    in.readString(),
                    WatermarkStrategy.valueOf(in.readString())
            );
        }

        @Override
        public OutputProperties[] newArray(int size) {
            return new OutputProperties[size];
        }
    };
}
