package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.vision.zzah;

/**
 * Binder interface of the vision module's text recognizer creator
 * (INativeTextRecognizerCreator): makes a native text recognizer for the context with the options.
 */
public interface TextRecognizerCreatorService extends IInterface {
    VisionService newNativeTextRecognizer(ByteArrayBinder context, zzah options) throws RemoteException;
}
