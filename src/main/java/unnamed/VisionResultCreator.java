/*
 * Rebuilds a zzac from a parcel written as a sequence of tagged fields. The low 16 bits of each
 * header pick the field, the known ids 2 to 12 are read into locals in constructor order, and
 * unknown ids are skipped. Fields can therefore arrive in any order or be absent.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

// The library's line parcel (zzac) with its word parcels (zzaj) and boxes (zzw).
import com.google.android.gms.internal.vision.zzac;
import com.google.android.gms.internal.vision.zzaj;
import com.google.android.gms.internal.vision.zzw;

public final class VisionResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // readHeader returns the end position of this object's data, and the loop reads headers
        // until it reaches that position.
        int end = ParcelReader.readHeader(parcel);
        // These initial values are what the constructor receives for fields absent from the
        // parcel: null for objects, 0 for numbers, false for the boolean.
        zzaj[] array = null;
        zzw first = null;
        zzw second = null;
        zzw third = null;
        String text = null;
        float floatValue = 0.0f;
        String otherText = null;
        int intValue = 0;
        boolean boolValue = false;
        int secondInt = 0;
        int thirdInt = 0;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits as the field id, while the full header is
            // still passed to each reader; a header whose low half is 7, for example, fills
            // floatValue.
            switch(((char)header)) {
                case 2: {
                    array = ParcelReader.readTypedArray(parcel, header, zzaj.CREATOR);
                    break;
                }
                case 3: {
                    first = ParcelReader.readParcelable(parcel, header, zzw.CREATOR);
                    break;
                }
                case 4: {
                    second = ParcelReader.readParcelable(parcel, header, zzw.CREATOR);
                    break;
                }
                case 5: {
                    third = ParcelReader.readParcelable(parcel, header, zzw.CREATOR);
                    break;
                }
                case 6: {
                    text = ParcelReader.readString(header, parcel);
                    break;
                }
                case 7: {
                    floatValue = ParcelReader.readFloat(header, parcel);
                    break;
                }
                case 8: {
                    otherText = ParcelReader.readString(header, parcel);
                    break;
                }
                case 9: {
                    intValue = ParcelReader.readIntField(header, parcel);
                    break;
                }
                case 10: {
                    boolValue = ParcelReader.readBoolean(header, parcel);
                    break;
                }
                case 11: {
                    secondInt = ParcelReader.readIntField(header, parcel);
                    break;
                }
                case 12: {
                    thirdInt = ParcelReader.readIntField(header, parcel);
                    break;
                }
                default: {
                    ParcelReader.skipUnknownField(header, parcel);
                }
            }
        }
        // Called with end after the loop, pairing with the readHeader at the start.
        ParcelReader.finishHeader(end, parcel);
        return new zzac(array, first, second, third, text, floatValue, otherText, intValue, boolValue, secondInt, thirdInt);
    }

    @Override  // android.os.Parcelable$Creator
    public final Object[] newArray(int size) {
        return new zzac[size];
    }
}
