/*
 * Sets a view's four edges through the platform's setLeftTopRightBottom as long as that method
 * proves to be available.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

public class ViewBoundsSetter extends ViewMatrixHelper {
    public static boolean sUseSetLeftTopRightBottom = true;

    @SuppressLint("NewApi")
    public void setBoundsSafely(View view, int left, int top, int right, int bottom) {
        if (sUseSetLeftTopRightBottom) {
            try {
                view.setLeftTopRightBottom(left, top, right, bottom);
            } catch (NoSuchMethodError e) {
                // The flag is static, so after the first missing-method error every instance stops
                // trying, and later calls leave the bounds unchanged.
                sUseSetLeftTopRightBottom = false;
            }
        }
    }
}
