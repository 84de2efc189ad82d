/*
 * A callback that receives two lists and a dispatcher in a single onResult call.
 */
package unnamed;

import java.util.List;

public interface ResultCallback14 {
    void onResult(List first, List second, CallbackDispatcher5 dispatcher);
}
