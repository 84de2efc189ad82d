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

/**
 * Wraps a TypedArray. The owner must call recycle() once, and no reads may follow it.
 */
public final class TypedArrayReader {
    public final Context context;
    public final TypedArray typedArray;
    public TypedValue tempValue;

    public TypedArrayReader(Context context, TypedArray typedArray) {
        this.context = context;
        this.typedArray = typedArray;
    }

    public static TypedArrayReader obtain(Context context, AttributeSet attributeSet, int[] iArr, int i) {
        // No default style resource is applied; only the attribute set and the default style
        // attribute are used.
        return new TypedArrayReader(context, context.obtainStyledAttributes(attributeSet, iArr, i, 0));
    }

    public final boolean getBoolean(int i, boolean z) {
        return this.typedArray.getBoolean(i, z);
    }

    public final ColorStateList getColorStateList(int i) {
        TypedArray typedArray = this.typedArray;
        // References are first resolved through the context helper. Inline colors, or a helper
        // returning null, fall back to the TypedArray's own value.
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                ColorStateList b = ContextDrawables.getColorStateList(this.context, resourceId);
                if (b != null) {
                    return b;
                }
            }
        }
        return typedArray.getColorStateList(i);
    }

    public final int getDimensionPixelOffset(int i, int i2) {
        return this.typedArray.getDimensionPixelOffset(i, i2);
    }

    public final int getDimensionPixelSize(int i, int i2) {
        return this.typedArray.getDimensionPixelSize(i, i2);
    }

    public final Drawable getDrawable(int i) {
        TypedArray typedArray = this.typedArray;
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                return DrawableUtils2.getDrawable(this.context, resourceId);
            }
        }
        // Unlike colors, a nonzero resource id returns the helper's result even when it is null.
        return typedArray.getDrawable(i);
    }

    public final Drawable getAppCompatDrawable(int i) {
        TypedArray typedArray = this.typedArray;
        // Returns null when the attribute is absent or not a resource reference; there is no
        // fallback to an inline value.
        if (!typedArray.hasValue(i)) {
            return null;
        }
        int resourceId = typedArray.getResourceId(i, 0);
        if (resourceId == 0) {
            return null;
        }
        return AppCompatDrawableManager.get().getDrawable(this.context, resourceId);
    }

    public final Typeface getFont(int i, int i2, ResourcesCompat.FontCallback callback) {
        int resourceId = this.typedArray.getResourceId(i, 0);
        if (resourceId == 0) {
            return null;
        }
        // One TypedValue is created lazily and then reused on every call, so calls must not
        // overlap across threads.
        if (this.tempValue == null) {
            this.tempValue = new TypedValue();
        }
        Context context = this.context;
        TypedValue typedValue = this.tempValue;
        Typeface typeface = null;
        // A restricted context always gets null.
        if (!context.isRestricted()) {
            typeface = ResourcesCompat.getFont(context, resourceId, typedValue, i2, callback);
        }
        return typeface;
    }

    public final int getInt(int i, int i2) {
        return this.typedArray.getInt(i, i2);
    }

    public final int getResourceId(int i, int i2) {
        return this.typedArray.getResourceId(i, i2);
    }

    public final String getString(int i) {
        return this.typedArray.getString(i);
    }

    public final CharSequence getText(int i) {
        return this.typedArray.getText(i);
    }

    public final boolean hasValue(int i) {
        return this.typedArray.hasValue(i);
    }

    public final void recycle() {
        this.typedArray.recycle();
    }
}
