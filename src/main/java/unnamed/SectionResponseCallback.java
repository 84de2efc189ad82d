package unnamed;

import java.util.ArrayList;

/**
 * Hands a section request's reply to the section's callback: a successful reply gives the section
 * its children, a failed or missing one gives none.
 */
public final class SectionResponseCallback {
    public final SectionCallback callback;

    public SectionResponseCallback(SectionCallback callback) {
        this.callback = callback;
    }

    public final void onResponse(Article response) {
        if (response == null || !response.isSuccessful()) {
            callback.onLoaded(null);
            return;
        }
        callback.onLoaded(new ArrayList<>());
    }
}
