package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.internal.vision.zzah;
import com.google.android.gms.internal.vision.zzn;

/**
 * The native text recognizer of the vision module ("ocr"), loaded on first use through the
 * library's loader base: the module's recognizer creator makes it with the given options.
 * Disposing releases it; afterwards it is not available.
 */
public final class VisionServiceLoader extends zzn<VisionService> implements Disposable {
    public final zzah options;
    public volatile boolean disposed;

    public VisionServiceLoader(Context context, zzah options) {
        super(context, "TextNativeHandle", "ocr");
        this.options = options;
    }

    @Override
    protected final VisionService zza(DynamiteModule module, Context context) throws RemoteException, DynamiteModule.LoadingException {
        IBinder binder = module.instantiate("com.google.android.gms.vision.text.ChimeraNativeTextRecognizerCreator");
        TextRecognizerCreatorService creator;
        if (binder == null) {
            creator = null;
        } else {
            // A creator in this process is used directly; a remote one through a proxy.
            IInterface local = binder.queryLocalInterface("com.google.android.gms.vision.text.internal.client.INativeTextRecognizerCreator");
            creator = local instanceof TextRecognizerCreatorService ? (TextRecognizerCreatorService) local : new TextRecognizerCreatorProxy(binder);
        }
        if (creator == null) {
            return null;
        }
        return creator.newNativeTextRecognizer(new ByteArrayBinder<>(context), options);
    }

    /** Releases the loaded recognizer (the base calls this from zzo()). */
    @Override
    protected final void zzn() throws RemoteException {
        VisionService service = zzp();
        if (service != null) {
            service.release();
        }
    }

    /** Whether the recognizer is loaded (loading it on the first call). */
    public final boolean isAvailable() {
        return !disposed && isOperational();
    }

    /** The loaded recognizer, or null when the module is not available. */
    public final VisionService getService() {
        return zzp();
    }

    @Override
    public final void dispose() {
        disposed = true;
        zzo();
    }

    @Override
    public final boolean isDisposed() {
        return disposed;
    }
}
