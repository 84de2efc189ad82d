package unnamed;

import android.content.Context;

/**
 * The offer to turn suggested sites off, made once the user has dismissed enough of them; no longer
 * made once a site was removed from the server.
 */
public final class DisableSuggestionsPrompt {
    public final Context context;
    public int dismissCount;
    public boolean suppressed;

    public DisableSuggestionsPrompt(Context context) {
        this.context = context;
    }
}
