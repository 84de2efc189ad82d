package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;

import com.vellatec.R;

/**
 * Keeps the backgroundTint and backgroundTintMode a view's attributes name on whatever background
 * the view is given later.
 */
public final class BackgroundTintHelper {
    public final View view;
    public ColorStateList tint;
    public PorterDuff.Mode tintMode;

    public BackgroundTintHelper(View view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.ViewBackgroundHelper, defStyleAttr, 0);
        try {
            if (a.hasValue(R.styleable.ViewBackgroundHelper_backgroundTint)) {
                tint = a.getColorStateList(R.styleable.ViewBackgroundHelper_backgroundTint);
            }
            switch (a.getInt(R.styleable.ViewBackgroundHelper_backgroundTintMode, -1)) {
                case 3: tintMode = PorterDuff.Mode.SRC_OVER; break;
                case 5: tintMode = PorterDuff.Mode.SRC_IN; break;
                case 9: tintMode = PorterDuff.Mode.SRC_ATOP; break;
                case 14: tintMode = PorterDuff.Mode.MULTIPLY; break;
                case 15: tintMode = PorterDuff.Mode.SCREEN; break;
                case 16: tintMode = PorterDuff.Mode.ADD; break;
                default: break;
            }
        } finally {
            a.recycle();
        }
        applySupportBackgroundTint();
    }

    public void onSetBackgroundDrawable() {
        applySupportBackgroundTint();
    }

    public void onSetBackgroundResource(int resId) {
        applySupportBackgroundTint();
    }

    /** Puts the tint on the current background; the platform then follows the view's state. */
    public void applySupportBackgroundTint() {
        if (view.getBackground() == null) {
            return;
        }
        if (tint != null && view.getBackgroundTintList() != tint) {
            view.setBackgroundTintList(tint);
        }
        if (tintMode != null && view.getBackgroundTintMode() != tintMode) {
            view.setBackgroundTintMode(tintMode);
        }
    }
}
