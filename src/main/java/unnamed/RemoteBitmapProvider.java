package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteBitmapProvider extends IInterface {

    abstract class Stub extends BinderStub2 implements RemoteBitmapProvider {

        public static final int TRANSACTION_getBitmap = 0;

        protected Stub() {
            super(null);
        }
    }

    /**
     * A Binder call; fails with RemoteException when the remote side cannot be reached.
     */
    Bitmap getBitmap(Uri uri) throws RemoteException;
}
