package unnamed;

import org.chromium.mojo.system.impl.CoreImpl;

/**
 * A handle of the engine's message system that is not typed (a font file handed across the font
 * lookup interface): the core it belongs to and the native handle.
 */
public final class RawHandle {
    public final CoreImpl core;
    public final long nativeHandle;

    public RawHandle(CoreImpl core, long nativeHandle) {
        this.core = core;
        this.nativeHandle = nativeHandle;
    }
}
