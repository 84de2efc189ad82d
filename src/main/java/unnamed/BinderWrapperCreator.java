/*
 * Rebuilds a BinderWrapper from a parcel by reading one strong binder, and makes BinderWrapper
 * arrays of the requested length.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.BinderWrapper;

/**
 * Parcelable creator for {@link BinderWrapper}.
 */
public final class BinderWrapperCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        return new BinderWrapper(parcel.readStrongBinder());
    }

    @Override
    public final Object[] newArray(int length)
    {
        return new BinderWrapper[length];
    }
}
