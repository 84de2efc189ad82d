package unnamed;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;

/** Opens a content or file uri's descriptor through the application's content resolver. */
public final class FileDescriptors {
    public static ParcelFileDescriptor open(Uri uri, String mode) throws FileNotFoundException {
        return AppServices.appContext.getContentResolver().openFileDescriptor(uri, mode);
    }
}
