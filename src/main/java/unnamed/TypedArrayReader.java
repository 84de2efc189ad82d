/*
 * Wraps a TypedArray from obtainStyledAttributes together with its Context so attribute values can
 * be read through context-aware helpers. Colours, drawables and fonts that point at a resource id
 * are resolved through those helpers, falling back to the TypedArray's own value. Callers must
 * call recycle once they are done, and the reader must not be used after that.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.core.content.res.ResourcesCompat;

public final class TypedArrayReader {
    public final Context context;
    public final TypedArray typedArray;
    /**
     * Created on the first getFont call and reused by later calls.
     */
    public TypedValue tempValue;

    public TypedArrayReader(Context context, TypedArray typedArray) {
        this.context = context;
        this.typedArray = typedArray;
    }

    public static TypedArrayReader obtain(Context context, AttributeSet attributeSet, int[] attrs, int defStyleAttr) {
        // The default style resource passed is 0, so only the default style attribute and the
        // attribute set apply.
        return new TypedArrayReader(context, context.obtainStyledAttributes(attributeSet, attrs, defStyleAttr, 0));
    }

    public final boolean getBoolean(int index, boolean defValue) {
        return this.typedArray.getBoolean(index, defValue);
    }

    public final ColorStateList getColorStateList(int index) {
        TypedArray typedArray = this.typedArray;
        // A resource reference goes through ContextDrawables; a null from it, a missing value or a
        // literal colour all fall back to the TypedArray.
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = ContextDrawables.getColorStateList(this.context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    public final int getDimensionPixelOffset(int index, int defValue) {
        return this.typedArray.getDimensionPixelOffset(index, defValue);
    }

    public final int getDimensionPixelSize(int index, int defValue) {
        return this.typedArray.getDimensionPixelSize(index, defValue);
    }

    public final Drawable getDrawable(int index) {
        TypedArray typedArray = this.typedArray;
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                // Unlike the colour path, a resource id returns whatever DrawableUtils2 gives,
                // even null, with no fallback.
                return DrawableUtils2.getDrawable(this.context, resourceId);
            }
        }
        return typedArray.getDrawable(index);
    }

    public final Drawable getAppCompatDrawable(int index) {
        TypedArray typedArray = this.typedArray;
        // Returns null when the attribute is missing or holds no resource id, never an inline
        // value.
        if (!typedArray.hasValue(index)) {
            return null;
        }
        int resourceId = typedArray.getResourceId(index, 0);
        if (resourceId == 0) {
            return null;
        }
        return AppCompatDrawableManager.get().getDrawable(this.context, resourceId);
    }

    public final Typeface getFont(int index, int style, ResourcesCompat.FontCallback callback) {
        int resourceId = this.typedArray.getResourceId(index, 0);
        // A missing or non-reference attribute gives null without creating the TypedValue.
        if (resourceId == 0) {
            return null;
        }
        if (this.tempValue == null) {
            this.tempValue = new TypedValue();
        }
        Context context = this.context;
        TypedValue typedValue = this.tempValue;
        Typeface typeface = null;
        // A restricted context gets null without trying to load the font.
        if (!context.isRestricted()) {
            typeface = ResourcesCompat.getFont(context, resourceId, typedValue, style, callback);
        }
        return typeface;
    }

    public final int getInt(int index, int defValue) {
        return this.typedArray.getInt(index, defValue);
    }

    public final int getResourceId(int index, int defValue) {
        return this.typedArray.getResourceId(index, defValue);
    }

    public final String getString(int index) {
        return this.typedArray.getString(index);
    }

    public final CharSequence getText(int index) {
        return this.typedArray.getText(index);
    }

    public final boolean hasValue(int index) {
        return this.typedArray.hasValue(index);
    }

    public final void recycle() {
        // After this the TypedArray may be reused by the framework, so no getter may be called.
        this.typedArray.recycle();
    }
}
