package unnamed;

import com.google.android.gms.common.api.Status;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import com.google.android.gms.common.api.Result;

/**
 * Holds no state, so DEFAULT and ALTERNATE behave the same. Each interface method either delegates
 * to a static helper or does nothing.
 */
public class ClassLoaderHelper implements BarcodeReader,
                                          FlagsSupplier2,
                                          ResultFactory,
                                          DexInstaller,
                                          SetListener,
                                          InstallCallbacks {
    public static final ClassLoaderHelper DEFAULT = new ClassLoaderHelper();

    public static final ClassLoaderHelper ALTERNATE = new ClassLoaderHelper();

    public ClassLoaderHelper() {
    }

    public ClassLoaderHelper(int i) {
    }

    /**
     * Adds the parent directories of the given files to the loader's native library path by
     * reflecting into its "pathList" field. An empty set returns before any reflection happens.
     */
    public static void installSecondaryDexes(final ClassLoader loader, final HashSet dexes,
                                             PathElementMaker elementMaker) {
        if (dexes.isEmpty()) return;

        // Collect the parent directories of the given files.
        HashSet libDirs = new HashSet<>();
        Iterator iterator = dexes.iterator();
        while (iterator.hasNext()) {
            libDirs.add(((File) iterator.next()).getParentFile());
        }

        Object pathList = new PrintableTab(4, loader,
                ObjectUtils.findField(loader, "pathList"), Object.class).get2();

        PrintableTab libDirsField = new PrintableTab(4,
                pathList, ObjectUtils.findField(pathList, "nativeLibraryDirectories"), List.class);
        // The list is read, merged and written back under one class lock, so updates made under
        // the same lock cannot interleave.
        synchronized (NativeLibraryInstaller.class) {
            ArrayList newLibDirs = new ArrayList((Collection) libDirsField.get2());
            // After this line, libDirs holds only directories that were not already listed. Only
            // these directories get new path elements below.
            libDirs.removeAll(newLibDirs); // Eliminate duplicates.
            newLibDirs.addAll(libDirs);
            libDirsField.setValue(newLibDirs);
        }

        ArrayList suppressedExceptions = new ArrayList();
        Object[] newLibraryPathElements =
                elementMaker.makePathElements(pathList, new ArrayList(libDirs),
                        suppressedExceptions);

        // A collected failure throws after the directory list has already been updated. The
        // elements array is changed only when no exception was collected.
        if (!suppressedExceptions.isEmpty()) {
            PathElementsException multipleEx =
                    new PathElementsException("Error in makePathElements");
            int n = suppressedExceptions.size();
            for (int i = 0; i < n; i += 1) {
                // Each collected entry must be an IOException, or this cast throws
                // ClassCastException.
                ThrowableUtils.addSuppressed(multipleEx,
                        (IOException) suppressedExceptions.get(i));
            }
            throw multipleEx;
        }

        synchronized (NativeLibraryInstaller.class) {
            // The new elements go in front of the existing ones, so these directories are searched
            // first.
            new PrintableTab(pathList,
                    ObjectUtils.findField(pathList, "nativeLibraryPathElements"), Object.class)
                    .prependToArray(Arrays.asList(newLibraryPathElements));
        }
    }

    public static DataRecord newTimestamped() {
        DataRecord record = new DataRecord();
        // Field 2 holds the creation time in epoch milliseconds.
        record.setLong(2, System.currentTimeMillis());
        return record;
    }

    public static boolean loadZipDex(ClassLoader loader, File zip,
                                    File dexDir,
                                    boolean readOnly) {
        return MathUtils.installDexes(loader, zip, dexDir, readOnly,
                new FaqItemStyleable(), "zip", new ByteStringUtils(0));
    }

    @Override
    public Result convert(Object o) {
        // Throws ClassCastException unless o is a Status.
        Status status = (Status) o;
        Origin2 logger = CastApiAdapter.logger;
        return new StatusApiResult(status);
    }

    @Override
    public void putValue(String key, String value) {

    }

    @Override
    public void onError(String message, Exception e) {

    }

    @Override
    public void setIds(HashSet ids) {

    }

    @Override
    public void setBlocked(HashSet blocked) {

    }

    @Override
    public void remove(String value) {

    }

    @Override
    public BitGrid decode(String s, CodeFormat format, EnumMap hints) throws BarcodeException {

        if (s.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }

        if (format != CodeFormat.QR_CODE) {
            throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
        }

        // Without hints, the error correction level is 1 and the margin is 4 modules on each side.
        int level = !hints.containsKey(HintType.ERROR_CORRECTION) ? 1 :
                CompatUtils.parseErrorCorrection(hints.get(HintType.ERROR_CORRECTION).toString());
        int margin = !hints.containsKey(HintType.MARGIN) ? 4 :
                Integer.parseInt(hints.get(HintType.MARGIN).toString());
        QrMatrix input = QrEncoder.encode(s, level, hints).matrix;
        if (input == null) {
            throw new IllegalStateException();
        }
        int inputWidth = input.width;
        int inputHeight = input.height;
        int qrWidth = inputWidth + (margin * 2);
        int qrHeight = inputHeight + (margin * 2);
        // Each side of the output is at least 200 pixels. A code larger than that is drawn at 1
        // pixel per module.
        int outputWidth = Math.max(200, qrWidth);
        int outputHeight = Math.max(200, qrHeight);

        // For example, a 21x21 code with margin 4 gives qrWidth 29, an output of 200, multiple 6,
        // and leftPadding (200 - 126) / 2 = 37.
        int multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight);
        // Padding centres the scaled code; it covers the quiet zone and any leftover pixels.
        int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
        int topPadding = (outputHeight - (inputHeight * multiple)) / 2;
        BitGrid output = new BitGrid(outputWidth, outputHeight);

        for (int inputY = 0, outputY = topPadding; inputY < inputHeight;
                inputY++, outputY += multiple) {
            // Write the contents of this row of the barcode
            for (int inputX = 0, outputX = leftPadding; inputX < inputWidth;
                    inputX++, outputX += multiple) {
                if (input.get(inputX, inputY) == 1) {
                    output.setRegion(outputX, outputY, multiple, multiple);
                }
            }
        }
        return output;
    }

    @Override
    public boolean installZipDex(ClassLoader classLoader, File zip,
                                 File dexDir, boolean force) {
        return loadZipDex(classLoader, zip, dexDir, force);
    }

    @Override
    public void installSecondary(final ClassLoader loader, final HashSet dexes) {
        installSecondaryDexes(loader, dexes,
                new DefaultPathElementMaker());
    }

    @Override
    public Object getServiceValue() {
        List list = ServiceConstants2.ENTRIES;
        return LazyProvider2.INSTANCE.get().primaryFlag();
    }
}
