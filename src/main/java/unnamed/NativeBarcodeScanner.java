package unnamed;

import com.google.android.gms.internal.vision.zzh;

/**
 * The native barcode scanner a detector (BarcodeScanTask) owns: the vision library's barcode engine,
 * which loads its native module on first use. close frees the module; the detector calls it once
 * no holder of its lock is scanning.
 */
public final class NativeBarcodeScanner {
    public final zzh engine;

    public NativeBarcodeScanner(zzh engine) {
        this.engine = engine;
    }

    public final void close() {
        engine.zzo();
    }
}
