/*
 * An ImageButton that records the visibility callers set through setVisibility.
 * setVisibilityInternal with update false changes what is shown without recording it, so
 * lastVisibility keeps the last value asked for through setVisibility. It starts as the visibility
 * from the layout attributes.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

@SuppressLint("AppCompatCustomView")
public class VisibilityTrackingImageButton extends ImageButton {

    public int lastVisibility;

    public VisibilityTrackingImageButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VisibilityTrackingImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        lastVisibility = getVisibility();
    }

    public final void setVisibilityInternal(int visibility, boolean update) {
        super.setVisibility(visibility);
        if (update) {
            lastVisibility = visibility;
        }
    }

    @Override
    public void setVisibility(int visibility) {
        setVisibilityInternal(visibility, true);
    }
}
