package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

/** A binder that carries a local object across an in-process binder interface. */
public final class ByteArrayBinder<T> extends Binder implements IObjectWrapper {
    public final T value;

    public ByteArrayBinder(T value) {
        this.value = value;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** The object that wrapper carries; wrapper must be a local ByteArrayBinder. */
    public static Object unwrap(Object wrapper) {
        if (wrapper instanceof IInterface) {
            wrapper = ((IInterface) wrapper).asBinder();
        }
        if (wrapper instanceof ByteArrayBinder) {
            return ((ByteArrayBinder<?>) wrapper).value;
        }
        throw new IllegalArgumentException("Not a local object wrapper: " + wrapper);
    }
}
