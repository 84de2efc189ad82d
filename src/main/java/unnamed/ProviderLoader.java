/*
 * Concrete LocalNewsUriBuilder that passes its context, image options and feed straight to the
 * superclass.
 */
package unnamed;

import android.content.Context;

public final class ProviderLoader extends LocalNewsUriBuilder {
    public ProviderLoader(Context context, ImageLoader.Options options, Feed scheduler) {
        super(context, options, scheduler);
    }
}
