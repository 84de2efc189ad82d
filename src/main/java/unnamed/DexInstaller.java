package unnamed;

import java.io.File;
import java.util.HashSet;

/** Installs code into a class loader: a zip's dex, and the native library directories of files. */
public interface DexInstaller {
    /** Adds the zip's dex (optimized into dexDir) to the loader; true when it is there after. */
    boolean installZipDex(ClassLoader classLoader, File zip, File dexDir, boolean force);

    /** Adds the parent directories of the files to the loader's native library path. */
    void installSecondary(ClassLoader loader, HashSet dexes);
}
