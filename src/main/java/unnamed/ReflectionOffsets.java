package unnamed;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Field;

import sun.misc.Unsafe;

import com.opera.android.utilities.HiddenApis;

/**
 * Where the runtime (ART) keeps what the hidden-field lookup reads: a class's static field array
 * (its address, header size and entry size), a method handle's field pointer and cached member
 * info, and the member in that info. Worked out once from the helper class's two static fields
 * s and t, which stand next to each other in its field array. Where the runtime has none of
 * these (not ART), the offsets stay 0 and unsafe may be null.
 */
public final class ReflectionOffsets {
    public static final Unsafe unsafe;
    public static final long staticFieldsOffset;
    public static final long artFieldOffset;
    public static final long cachedInfoOffset;
    public static final long memberOffset;
    public static final long fieldSize;
    public static final long fieldsHeaderSize;

    static {
        Unsafe foundUnsafe = null;
        long fields = 0, artField = 0, info = 0, member = 0, size = 0, header = 0;
        try {
            Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            foundUnsafe = (Unsafe) theUnsafe.get(null);
            fields = foundUnsafe.objectFieldOffset(Class.class.getDeclaredField("sFields"));
            artField = foundUnsafe.objectFieldOffset(MethodHandle.class.getDeclaredField("artFieldOrMethod"));
            info = foundUnsafe.objectFieldOffset(
                    Class.forName("java.lang.invoke.MethodHandleImpl").getDeclaredField("info"));
            member = foundUnsafe.objectFieldOffset(
                    Class.forName("java.lang.invoke.MethodHandleImpl$HandleInfo").getDeclaredField("member"));
            MethodHandles.Lookup lookup = MethodHandles.lookup();
            Field s = HiddenApis.Helper.NeverCall.class.getDeclaredField("s");
            Field t = HiddenApis.Helper.NeverCall.class.getDeclaredField("t");
            s.setAccessible(true);
            t.setAccessible(true);
            long first = foundUnsafe.getLong(lookup.unreflectGetter(s), artField);
            long second = foundUnsafe.getLong(lookup.unreflectGetter(t), artField);
            long array = foundUnsafe.getLong(HiddenApis.Helper.NeverCall.class, fields);
            size = Math.abs(second - first);
            header = Math.min(first, second) - array;
        } catch (ReflectiveOperationException | RuntimeException e) {
            fields = artField = info = member = size = header = 0;
        }
        unsafe = foundUnsafe;
        staticFieldsOffset = fields;
        artFieldOffset = artField;
        cachedInfoOffset = info;
        memberOffset = member;
        fieldSize = size;
        fieldsHeaderSize = header;
    }

    private ReflectionOffsets() {
    }
}
