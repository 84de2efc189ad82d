/*
 * Reads one theme attribute at a time from the context's theme and returns it as a colour, colour
 * list, size, drawable, resource id or flag, falling back to a default when the attribute is
 * unset. Each method asks obtainStyledAttributes for a one-element attribute array, reads index 0
 * and recycles the TypedArray before returning. The short-named methods at the end only forward to
 * the resolve methods.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import com.browser.operb.R;

public class ThemeAttributes2 {

    /**
     * defaultColor is a colour resource resolved through ContextDrawables before the lookup, so it
     * is loaded even when the theme defines the attribute.
     */
    public static int resolveColor(Context context, int styleAttr, int defaultColor) {
        TypedArray typedArrayBefore = context.obtainStyledAttributes(new int[] { styleAttr });
        
        Object lock = ContextDrawables.LOCK;
        int finalColor = typedArrayBefore.getColor(0, ContextDrawables.ColorResolver.getColor(context, defaultColor));
        
        typedArrayBefore.recycle();
        return finalColor;
    }

    /**
     * The list is read before recycle because a recycled TypedArray must not be used. The default
     * resource is loaded only when the theme gives no list.
     */
    public static ColorStateList resolveColorStateList(Context context, int styleAttr, int defaultColorList) {
        TypedArray typedArrayBefore = context.obtainStyledAttributes(new int[] { styleAttr });
        
        ColorStateList extractedList = typedArrayBefore.getColorStateList(0);
        typedArrayBefore.recycle();

        if (extractedList == null) {
            return ContextDrawables.getColorStateList(context, defaultColorList);
        }
        return extractedList;
    }

    public static int resolveDimensionPixelSize(Context context, int styleAttr, int defaultResId) {
        TypedArray tArray = context.obtainStyledAttributes(new int[] { styleAttr });
        
        int resultedSize;
        // A defaultResId of 0 means a 0 px fallback. Otherwise the resource is read with
        // getDimensionPixelOffset, which truncates, while the attribute itself goes through
        // getDimensionPixelSize, which rounds and keeps nonzero sizes at least 1 px.
        if (defaultResId == 0) {
            resultedSize = tArray.getDimensionPixelSize(0, 0);
        } else {
            resultedSize = tArray.getDimensionPixelSize(0, context.getResources().getDimensionPixelOffset(defaultResId));
        }

        tArray.recycle();
        return resultedSize;
    }

    public static Drawable resolveDrawable(Context context, int styleAttr) {
        TypedArray tArray = context.obtainStyledAttributes(new int[] { styleAttr });
        
        int mappedId = tArray.getResourceId(0, 0);
        tArray.recycle();

        // An id of 0 means the attribute is unset or holds no resource reference, for example a
        // literal colour, and it yields null instead of a drawable.
        if (mappedId == 0) {
            return null;
        }
        return DrawableUtils2.getDrawable(context, mappedId);
    }

    public static int resolveResourceId(Context context, int styleAttr, int defaultResId) {
        TypedArray tArray = context.obtainStyledAttributes(new int[] { styleAttr });
        
        int extractedId = tArray.getResourceId(0, defaultResId);
        tArray.recycle();
        
        return extractedId;
    }

    /**
     * Reads the fixed vpnProGradientUseLight attribute, so no styleAttr is taken; an unset
     * attribute gives false.
     */
    public static boolean resolveBoolean(Context context) {
        TypedArray tArray = context.obtainStyledAttributes(new int[] { R.attr.vpnProGradientUseLight });
        
        boolean isActive = tArray.getBoolean(0, false);
        tArray.recycle();
        
        return isActive;
    }

    public static int resolveColorWithDefault(Context context, int styleAttr) {
        TypedArray tArray = context.obtainStyledAttributes(new int[] { styleAttr });
        
        int finalColor = tArray.getColor(0, -256); // Fallback value is always hardcoded to -256
        tArray.recycle();
        
        return finalColor;
    }

    public static ColorStateList resolveColorStateListWithDefault(Context context, int styleAttr) {
        TypedArray tArray = context.obtainStyledAttributes(new int[] { styleAttr });
       
        ColorStateList finalColorList = tArray.getColorStateList(0);
        tArray.recycle();

        // The fallback is a single-colour list that matches the -256 default of
        // resolveColorWithDefault.
        if (finalColorList == null) {
            return ColorStateList.valueOf(-256); // Hardcoded fallback mapping
        }
        return finalColorList;
    }

    public static final int[] DISABLED_STATE_SET = new int[] { -16842910 };
    public static final int[] EMPTY_STATE_SET = new int[0];

    /** The enabled state, for reading a colour state list's enabled colour. */
    public static final int[] enabledState = new int[] { android.R.attr.state_enabled };

    /**
     * This method and the four after it only forward their arguments to the matching resolve
     * method.
     */
    public static int color(Context context, int styleAttr) {
        return resolveColorWithDefault(context, styleAttr);
    }

    public static int getColor(Context context, int styleAttr, int defaultColor) {
        return resolveColor(context, styleAttr, defaultColor);
    }

    public static ColorStateList colorStateList(Context context, int styleAttr, int defaultColorList) {
        return resolveColorStateList(context, styleAttr, defaultColorList);
    }

    public static Drawable getDrawable(Context context, int styleAttr) {
        return resolveDrawable(context, styleAttr);
    }

    public static int resolveDimension(Context context, int styleAttr, int defaultResId) {
        return resolveDimensionPixelSize(context, styleAttr, defaultResId);
    }
}
