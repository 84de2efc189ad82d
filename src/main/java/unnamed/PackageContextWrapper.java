/*
 * Context wrapper tied to a VastAdController that passes startActivity on to the wrapped context.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

public final class PackageContextWrapper extends ContextWrapper {
    public final VastAdController owner;
    public PackageContextWrapper(Context context, VastAdController owner) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void startActivity(Intent intent) {
        // Fails with NullPointerException if owner is null, before the intent is passed on.
        owner.getClass();
        super.startActivity(intent);
    }
}
