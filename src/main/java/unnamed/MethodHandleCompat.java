package unnamed;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandleInfo;
import java.lang.invoke.MethodHandles;

/** Calls the method handle API where the platform has it (API 26 and later). */
public final class MethodHandleCompat {
    private MethodHandleCompat() {
    }

    /** The member behind a direct method handle, cracked with the lookup's access. */
    public static MethodHandleInfo revealDirect(MethodHandles.Lookup lookup, MethodHandle handle) {
        return lookup.revealDirect(handle);
    }
}
