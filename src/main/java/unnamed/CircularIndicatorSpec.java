package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.R;

/** How a circular progress indicator is drawn: its size, the inset around it and which way it turns. */
public final class CircularIndicatorSpec extends CircularProgressSpec {
    public final int size;
    public final int padding;
    /** 0 clockwise, 1 counter-clockwise. */
    public final int startDirection;

    public CircularIndicatorSpec(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressIndicator,
                R.attr.circularProgressIndicatorStyle, R.style.Widget_MaterialComponents_CircularProgressIndicator);
        int defaultSize = context.getResources().getDimensionPixelSize(R.dimen.mtrl_progress_circular_size_medium);
        int defaultInset = context.getResources().getDimensionPixelSize(R.dimen.mtrl_progress_circular_inset_medium);
        this.size = Math.max(a.getDimensionPixelSize(R.styleable.CircularProgressIndicator_indicatorSize, defaultSize),
                trackThickness * 2);
        this.padding = a.getDimensionPixelSize(R.styleable.CircularProgressIndicator_indicatorInset, defaultInset);
        this.startDirection = a.getInt(R.styleable.CircularProgressIndicator_indicatorDirectionCircular, 0);
        a.recycle();
    }
}
