/*
 * Reads a MethodInvocation from a parcel of tagged fields. Field ids 1 to 9 map to the nine
 * values, and any other id is skipped. Fields may come in any order, and each absent field keeps
 * its default.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.MethodInvocation;

public final class MethodInvocationCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String callingModuleId = null;
        String callingEntryPoint = null;
        int methodKey = 0;
        int resultStatusCode = 0;
        int connectionResultStatusCode = 0;
        int serviceId = 0;
        long startTimeMillis = 0;
        long endTimeMillis = 0;
        // A default of -1 lets a missing latency be told apart from a latency of 0; the other
        // numbers default to 0 and the strings to null.
        int latencyMillis = -1;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the header's low 16 bits, which hold the field id.
            char fieldId = (char) header;
            if (fieldId == 1) {
                methodKey = ParcelReader.readIntValue(header, parcel);
            } else if (fieldId == 2) {
                resultStatusCode = ParcelReader.readIntValue(header, parcel);
            } else if (fieldId == 3) {
                connectionResultStatusCode = ParcelReader.readIntValue(header, parcel);
            } else if (fieldId == 4) {
                startTimeMillis = ParcelReader.readLongValue(header, parcel);
            } else if (fieldId == 5) {
                endTimeMillis = ParcelReader.readLongValue(header, parcel);
            } else if (fieldId == 6) {
                callingModuleId = ParcelReader.readStringValue(header, parcel);
            } else if (fieldId == 7) {
                callingEntryPoint = ParcelReader.readStringValue(header, parcel);
            } else if (fieldId == '\b') {
                serviceId = ParcelReader.readIntValue(header, parcel);
            } else if (fieldId != '\t') {
                ParcelReader.skipUnknownField(header, parcel);
            } else {
                latencyMillis = ParcelReader.readIntValue(header, parcel);
            }
        }
        ParcelReader.skipToEnd(end, parcel);
        // The constructor arguments follow field ids 1 to 9 in order.
        return new MethodInvocation(methodKey, resultStatusCode, connectionResultStatusCode, startTimeMillis, endTimeMillis, callingModuleId, callingEntryPoint, serviceId, latencyMillis);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new MethodInvocation[size];
    }
}
