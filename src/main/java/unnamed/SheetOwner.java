package unnamed;

import android.content.Context;

/**
 * A sheet host as the sheets' code casts it: every concrete host extends this, so the hosts
 * handed to sheets (as SheetHost) can be taken as SheetOwner.
 */
public abstract class SheetOwner extends SheetHost {
    /** Told of portrait/landscape turns while the sheet is shown (SheetContent sets it). */
    public OrientationMonitor.OrientationListener orientationListener;

    protected SheetOwner(Context context) {
        super(context);
    }
}
