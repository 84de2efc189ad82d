/*
 * Abstract FrameLayout base that also implements ManagedView; its constructors pass the context,
 * and in one case the attributes, on to FrameLayout.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseFrameLayout extends FrameLayout implements ManagedView {
    public BaseFrameLayout(Context context) {
        super(context);
    }

    public BaseFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseFrameLayout(Context context, int style) {
        super(context, null, 0);
    }
}
