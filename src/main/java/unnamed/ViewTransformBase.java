package unnamed;

import android.graphics.Matrix;
import android.view.View;

/** Maps a view's matrix between its own and the window's coordinates (ViewMatrixHelper does it per API). */
public abstract class ViewTransformBase {
    public abstract void transformToGlobal(View view, Matrix matrix);

    public abstract void transformToLocal(View view, Matrix matrix);
}
