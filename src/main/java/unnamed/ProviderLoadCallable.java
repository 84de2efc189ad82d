/*
 * Callable that captures its four arguments at construction and, when run, passes them unchanged
 * to FontLoader.loadFont and returns its result, so the load can run wherever a Callable is
 * accepted.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class ProviderLoadCallable implements Callable {

    public final String name;

    public final Context context;

    public final androidx.core.provider.FontRequest options;

    public final int flags;

    public ProviderLoadCallable(String request, Context context, androidx.core.provider.FontRequest fontRequest, int i) {
        this.name = request;
        this.context = context;
        this.options = fontRequest;
        this.flags = i;
    }

    @Override
    public final Object call() throws Exception {
        return FontLoader.loadFont(name, context, options, flags);
    }
}
