package unnamed;

import android.os.IInterface;

/** The clearcut logger's callbacks (ClearcutCallbacksStub receives them over the binder). */
public interface ClearcutCallbacks extends IInterface {
}
