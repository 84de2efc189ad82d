/*
 * Maps a matrix between a view's local and global coordinates using the platform View methods.
 * Each direction is turned off for the whole process after its first NoSuchMethodError.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.view.View;

public class ViewMatrixHelper
extends ViewTransformBase {
    /**
     * Static, so one failure disables the call for every instance. After that, the matrix is
     * returned unchanged.
     */
    public static boolean globalMatrixAvailable = true;
    public static boolean localMatrixAvailable = true;

    @SuppressLint(value={"NewApi"})
    @Override
    public void transformToGlobal(View view, Matrix matrix) {
        if (!globalMatrixAvailable) return;
        boolean ok = false;
        try {
            view.transformMatrixToGlobal(matrix);
            ok = true;
        }
        catch (NoSuchMethodError e) {}
        if (!ok) {
            globalMatrixAvailable = false;
        }
    }

    @SuppressLint(value={"NewApi"})
    @Override
    public void transformToLocal(View view, Matrix matrix) {
        if (!localMatrixAvailable) return;
        boolean ok = false;
        try {
            view.transformMatrixToLocal(matrix);
            ok = true;
        }
        catch (NoSuchMethodError e) {}
        if (!ok) {
            localMatrixAvailable = false;
        }
    }
}
