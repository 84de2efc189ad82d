package unnamed;

import java.io.File;

/**
 * Tells whether a zip's dex can be added to a class loader as it is (ClassLoaderHelper, kind 0:
 * the runtime compiles the dex itself when it is loaded).
 */
public final class ByteStringUtils2 {
    public final int kind;

    public ByteStringUtils2(int kind) {
        this.kind = kind;
    }

    public boolean isOptimized(Object pathList, File zip, File dexDir) {
        return true;
    }
}
