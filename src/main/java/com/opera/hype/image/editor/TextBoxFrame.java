/*
 * Frame layout that measures itself and its children with no size limit from the parent, so its
 * measured size follows its content even beyond the space it is offered.
 */
package com.opera.hype.image.editor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class TextBoxFrame extends FrameLayout {
    public TextBoxFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Ignores the given constraints and measures without limits.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }
}
