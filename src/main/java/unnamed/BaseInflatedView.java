/*
 * Abstract context wrapper that keeps a layout resource id as both the current and the default
 * layout, and takes the system LayoutInflater from the given context.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

public abstract class BaseInflatedView extends ContextWrapperBase {
    public final int defaultLayoutResId;
    public final LayoutInflater inflater;
    public final int layoutResId;

    @Deprecated
    public BaseInflatedView(Context context, int i) {
        super(context);
        this.layoutResId = i;
        this.defaultLayoutResId = i;
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }
}
