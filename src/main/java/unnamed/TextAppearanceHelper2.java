package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.TextView;

import com.vellatec.R;

/**
 * Keeps the drawableTint and drawableTintMode a text view's attributes name on whatever compound
 * drawables it is given later, and the textAllCaps of the text appearance it is set to.
 */
public final class TextAppearanceHelper2 {
    public final TextView view;
    public ColorStateList tint;
    public PorterDuff.Mode tintMode;

    public TextAppearanceHelper2(TextView view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.AppCompatTextView, defStyleAttr, 0);
        try {
            if (a.hasValue(R.styleable.AppCompatTextView_drawableTint)) {
                tint = a.getColorStateList(R.styleable.AppCompatTextView_drawableTint);
            }
            switch (a.getInt(R.styleable.AppCompatTextView_drawableTintMode, -1)) {
                case 3: tintMode = PorterDuff.Mode.SRC_OVER; break;
                case 5: tintMode = PorterDuff.Mode.SRC_IN; break;
                case 9: tintMode = PorterDuff.Mode.SRC_ATOP; break;
                case 14: tintMode = PorterDuff.Mode.MULTIPLY; break;
                case 15: tintMode = PorterDuff.Mode.SCREEN; break;
                case 16: tintMode = PorterDuff.Mode.ADD; break;
                default: break;
            }
            if (a.hasValue(R.styleable.AppCompatTextView_textAllCaps)) {
                view.setAllCaps(a.getBoolean(R.styleable.AppCompatTextView_textAllCaps, false));
            }
        } finally {
            a.recycle();
        }
        applyCompoundDrawablesTint();
    }

    /** Puts the tint on the current compound drawables; the platform then follows the view's state. */
    public void applyCompoundDrawablesTint() {
        if (tint != null && view.getCompoundDrawableTintList() != tint) {
            view.setCompoundDrawableTintList(tint);
        }
        if (tintMode != null && view.getCompoundDrawableTintMode() != tintMode) {
            view.setCompoundDrawableTintMode(tintMode);
        }
    }

    /** A new text appearance brings its own textAllCaps. */
    public void onSetTextAppearance(Context context, int resId) {
        TypedArray a = context.obtainStyledAttributes(resId, R.styleable.TextAppearance);
        try {
            if (a.hasValue(R.styleable.TextAppearance_textAllCaps)) {
                view.setAllCaps(a.getBoolean(R.styleable.TextAppearance_textAllCaps, false));
            }
        } finally {
            a.recycle();
        }
    }
}
