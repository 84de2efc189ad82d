/*
 * Keeps an activity's Resources and two resource ids, and holds no reference to the activity
 * itself, for subclasses implementing the permission rationale.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;

public abstract class ActivityResourceAdapter implements PermissionHelper.Rationale {
   public final Resources resources;
   public final int firstResId;
   public final int secondResId;

   public ActivityResourceAdapter(Activity activity, int firstResId, int secondResId) {
      this.resources = activity.getResources();
      this.firstResId = firstResId;
      this.secondResId = secondResId;
   }
}
