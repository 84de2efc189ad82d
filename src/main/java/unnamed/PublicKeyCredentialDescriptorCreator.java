/*
 * Rebuilds a PublicKeyCredentialDescriptor from a parcel laid out as a tagged-field object. A
 * header gives the end position, then fields are read one by one until that position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;

import java.util.ArrayList;

public final class PublicKeyCredentialDescriptorCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the position just past this object's data, so the loop stops there even when more
        // data follows in the parcel.
        int end = ParcelReader.readHeader(parcel);
        String type = null;
        byte[] id = null;
        ArrayList transports = null;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id, while the full
            // header is still passed to each reader.
            switch(((char)header)) {
                case 2: {
                    type = ParcelReader.readString(header, parcel);
                    break;
                }
                case 3: {
                    id = ParcelReader.readByteArray(header, parcel);
                    break;
                }
                case 4: {
                    transports = ParcelReader.readTypedList(parcel, header, Transport.CREATOR);
                    break;
                }
                // Unknown ids are skipped, so unrecognised fields don't stop the read. A field id
                // that never appears leaves its value null in the descriptor.
                default: {
                    ParcelReader.skipField(header, parcel);
                }
            }
        }

        ParcelReader.ensureAtEnd(end, parcel);
        return new PublicKeyCredentialDescriptor(type, id, transports);
    }

    @Override  // android.os.Parcelable$Creator
    public final Object[] newArray(int size) {
        return new PublicKeyCredentialDescriptor[size];
    }
}
