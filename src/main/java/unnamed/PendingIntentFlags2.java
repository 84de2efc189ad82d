/*
 * Holds PendingIntent.FLAG_MUTABLE on SDK level S and above, otherwise 0, so OR-ing it is
 * harmless.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Build;

public final class PendingIntentFlags2 {
	public static final int mutableFlag;
	static {
		mutableFlag = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
				? PendingIntent.FLAG_MUTABLE : 0;
	}
}
