/*
 * An IOException that carries only the given message.
 */
package unnamed;

import java.io.IOException;

public class RemoteException2 extends IOException {
    public static final int ERROR_CODE = 0;

    public RemoteException2(String message) {
        super(message);
    }

}
