package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** What an ads measurement event carries to the remote measurement manager: its parameters. */
public final class MeasurementParams implements Parcelable {
    public static final Parcelable.Creator<MeasurementParams> CREATOR = new Parcelable.Creator<MeasurementParams>() {
        @Override
        public MeasurementParams createFromParcel(Parcel in) {
            return new MeasurementParams(in.readBundle(MeasurementParams.class.getClassLoader()));
        }

        @Override
        public MeasurementParams[] newArray(int size) {
            return new MeasurementParams[size];
        }
    };

    public final Bundle params;

    public MeasurementParams(Bundle params) {
        this.params = params != null ? params : new Bundle();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(params);
    }
}
