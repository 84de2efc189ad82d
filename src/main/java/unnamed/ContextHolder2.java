/*
 * Holds one Android Context, fixed at construction, for later use.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;

public final class ContextHolder2 {

	public final Context context;

	public ContextHolder2(@NonNull Context context) {
		this.context = context;
	}

}
