/*
 * Fire-and-forget response handler: failures are ignored, and any response is closed quietly.
 */
package unnamed;

import java.io.IOException;

public final class LoadCallback implements ResponseCallback2 {
    @Override
    public final void onFailure(Call call, IOException error) {
    }

    @Override
    public final void onResponse(Call call, Article response) {
        IoUtils.closeQuietly(response);
    }
}
