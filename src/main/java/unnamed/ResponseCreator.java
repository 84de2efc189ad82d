package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zan;

import java.util.ArrayList;

public final class ResponseCreator implements Parcelable.Creator {

   @Override
   public final Object createFromParcel(Parcel parcel) {
      int randomField = ParcelReader.readHeader(parcel);
      int randomField0 = 0;
      String randomField2 = null;

      ArrayList entries = null;
      while (true) {
         if (parcel.dataPosition() >= randomField) {
            ParcelReader.checkEnd(randomField, parcel);
            zan randomIntX3OneStringXLinkedList = ReflectiveConstructors.newInstance(zan.class, new Class<?>[] {int.class, ArrayList.class, String.class}, randomField0, entries, randomField2);
            return randomIntX3OneStringXLinkedList;
         } else {
            int quo = parcel.readInt();
            char encQuo = (char) quo;
            if ((char) quo != '\u0001') {
               if (encQuo != '\u0002') {
                  if (encQuo != '\u0003') {
                     ParcelReader.skip(quo, parcel);
                  } else {
                     randomField2 = ParcelReader.readString(quo, parcel);
                  }
               } else {
                  entries = ParcelReader.readTypedList(parcel, quo, zal.CREATOR);
               }
            } else {
               randomField0 = ParcelReader.readInt(quo, parcel);
            }
         }
      }
   }

   @Override
   public final Object[] newArray(int factor) {
      return new zan[factor];
   }
}
