/*
 * Records where a view's first requested theme attribute gets its value, so the value can be
 * looked up again later against another context. resolve inspects the view's XML attributes and
 * styles and returns null, the shared EMPTY, a direct TypedValue, or a style reference with an
 * optional default-style attribute. resolveAgainst turns such a record into a concrete TypedValue
 * for a given context, and the static helpers follow attribute references and turn values into
 * colors or drawables. Only index 0 of each styled array is read, so attrs must hold the wanted
 * attribute first.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import com.browser.operb.R;

public final class ThemeAttributeValue {
    /**
     * Sentinel for an attribute set to the empty color. isNullOrEmpty compares by identity, so
     * another instance built the same way is not treated as empty.
     */
    public static final ThemeAttributeValue EMPTY = new ThemeAttributeValue(new TypedValue(), new int[0]);

    public final int[] attrs;
    public final int defStyleAttr;
    /**
     * Set only by the first constructor. When it is null, styleName and defStyleAttr say where to
     * look instead.
     */
    public final TypedValue value;
    /**
     * Holds either ? followed by an attr id, as written by resolve, or the raw style text from
     * XML. resolveAgainst chooses its lookup from the first character.
     */
    public final String styleName;

    public ThemeAttributeValue(TypedValue typedValue, int[] attrs) {
        this.attrs = attrs;
        this.value = typedValue;
        this.styleName = null;
        this.defStyleAttr = 0;
    }

    public ThemeAttributeValue(int[] attrs, String styleName, int defStyleAttr) {
        this.attrs = attrs;
        this.value = null;
        this.styleName = styleName;
        this.defStyleAttr = defStyleAttr;
    }

    public static ThemeAttributeValue resolve(ThemeAttributes themeAttributes, int[] attrs) {
        if (themeAttributes.attributeSet == null) {
            return null;
        }
        View view = themeAttributes.view;
        Context context = view.getContext();
        TypedValue typedValue = new TypedValue();
        ThemeAttributeValue themeAttributeValue = null;
        // The theme is created on first need and stored on themeAttributes, so later calls and
        // resolveStyleAttr reuse it. With no style applied to it and zero default style, the
        // lookup below sees what the XML itself sets.
        if (themeAttributes.theme == null) {
            themeAttributes.theme = view.getContext().getResources().newTheme();
        }
        TypedArray styledAttributes = themeAttributes.theme.obtainStyledAttributes(themeAttributes.attributeSet, attrs, 0, 0);
        boolean found = styledAttributes.getValue(0, typedValue);
        styledAttributes.recycle();
        if (found) {
            // Type 2 is TypedValue.TYPE_ATTRIBUTE. A value pointing at R.attr.attrToNull is
            // treated as no value, so the result is null.
            if (typedValue.type == 2 && typedValue.data == R.attr.attrToNull) {
                return null;
            }
            // A value referring to R.color.empty maps to the shared EMPTY sentinel rather than a
            // new record.
            if (typedValue.resourceId == R.color.empty) {
                return EMPTY;
            }
            return new ThemeAttributeValue(typedValue, attrs);
        }
        // If the XML names attrs[0] but the lookup found no usable value, no style fallback is
        // tried and the result is null.
        for (int i = 0; i < themeAttributes.attributeSet.getAttributeCount(); i++) {
            if (themeAttributes.attributeSet.getAttributeNameResource(i) == attrs[0]) {
                return null;
            }
        }
        int styleAttribute = themeAttributes.attributeSet.getStyleAttribute();
        int defStyleResult = 2;
        // styleResult is 2 when the XML has no style attribute and 3 when style points straight at
        // a style resource. A ?attr style gives 1 or 2 from resolveStyleAttr, depending on whether
        // the style it names defines attrs[0].
        int styleResult = styleAttribute == 0 ? 2 : "attr".equals(context.getResources().getResourceTypeName(styleAttribute)) ? resolveStyleAttr(themeAttributes, styleAttribute, attrs) : 3;
        int defStyleAttr = themeAttributes.defStyleAttr;
        // defStyleResult stays 2 when there is no default-style attribute. resolveStyleAttr throws
        // IllegalArgumentException if the theme does not resolve that attribute to a resource.
        if (defStyleAttr != 0) {
            defStyleResult = resolveStyleAttr(themeAttributes, defStyleAttr, attrs);
        }
        // Example: no style attribute (2) and defStyleAttr 0 (2) make the context theme the final
        // check, and null follows if it also lacks the value. A ?attr style that defines the value
        // (1), or a default style that does, skips this check.
        if (defStyleResult == 2 && styleResult != 1) {
            TypedArray defaultStyledAttributes = context.obtainStyledAttributes(themeAttributes.attributeSet, attrs, defStyleAttr, 0);
            boolean foundInDefault = defaultStyledAttributes.getValue(0, typedValue);
            defaultStyledAttributes.recycle();
            if (!foundInDefault) {
                return null;
            }
        }
        // Without a style attribute, the record stores ? plus the defStyleAttr number, with no
        // default style. For defStyleAttr 0 this is ?0, which resolveAgainst resolves to no style,
        // so it reads the plain context theme.
        if (styleAttribute == 0) {
            themeAttributeValue = new ThemeAttributeValue(attrs, "?" + defStyleAttr, 0);
        } else {
            // Otherwise the raw text of the style attribute is kept, together with defStyleAttr,
            // for resolveAgainst to parse.
            String attributeValue = themeAttributes.attributeSet.getAttributeValue(null, "style");
            themeAttributeValue = new ThemeAttributeValue(attrs, attributeValue, defStyleAttr);
        }
        return themeAttributeValue;
    }

    public static boolean isNullOrEmpty(ThemeAttributeValue themeAttributeValue) {
        return themeAttributeValue == null || themeAttributeValue == EMPTY;
    }

    /**
     * Follows attribute references until it reaches a usable value, and returns null for values it
     * cannot use. By TypedValue type: 0 gives null, and 1 (reference) is kept only with a nonzero
     * resource id. 2 (attribute) is resolved through the context theme and checked again. 3
     * string, 5 dimension, 16 decimal integer and 28 to 31 colors are kept, and every other type
     * gives null.
     */
    public static TypedValue resolveValue(Context context, TypedValue typedValue) {
        int resourceId = typedValue.resourceId;
        // The empty color is checked before the type, so it gives null whatever its type.
        if (resourceId == R.color.empty) {
            return null;
        }
        int type = typedValue.type;
        if (type == 0) {
            return null;
        }
        if (type != 1) {
            if (type == 2) {
                TypedValue attributeValue = new TypedValue();
                // If the theme lacks the attribute, attributeValue keeps type 0 and the recursive
                // call returns null.
                context.getTheme().resolveAttribute(typedValue.data, attributeValue, true);
                return resolveValue(context, attributeValue);
            } else if (type != 3 && type != 5 && type != 16) {
                if (type < 28 || type > 31) {
                    return null;
                }
            }
        } else if (resourceId == 0) {
            return null;
        }
        return typedValue;
    }

    // Returns 1 if the style referenced by the attribute defines the value, 2 otherwise.
    public static int resolveStyleAttr(ThemeAttributes themeAttributes, int attr, int[] attrs) {
        Context context = themeAttributes.view.getContext();
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true, the ?attr becomes the style resource id. An attribute missing
        // from the context theme, or one without a resource id, throws IllegalArgumentException.
        if (context.getTheme().resolveAttribute(attr, typedValue, true)) {
            int resourceId = typedValue.resourceId;
            if (resourceId != 0) {
                if (themeAttributes.theme == null) {
                    themeAttributes.theme = themeAttributes.view.getContext().getResources().newTheme();
                }
                // The style is passed as the default style resource on the stored theme, with no
                // attribute set, so only that style's own values count.
                TypedArray styledAttributes = themeAttributes.theme.obtainStyledAttributes(null, attrs, 0, resourceId);
                boolean found = styledAttributes.getValue(0, typedValue);
                styledAttributes.recycle();
                return found ? 1 : 2;
            }
            throw new IllegalArgumentException();
        }
        throw new IllegalArgumentException();
    }

    public static ColorStateList resolveColorStateList(Context context, TypedValue typedValue) {
        int type = typedValue.type;
        // Color literals (types 28 to 31) become a single-color list. References and strings (1
        // and 3) are loaded by resourceId through AppCompatResources, and any other type gives
        // null.
        if (type >= 28 && type <= 31) {
            return ColorStateList.valueOf(typedValue.data);
        }
        if (type == 1 || type == 3) {
            return AppCompatResources.getColorStateList(context, typedValue.resourceId);
        }
        return null;
    }

    public static Drawable resolveDrawable(Context context, TypedValue typedValue) {
        int type = typedValue.type;
        if (type >= 28 && type <= 31) {
            return new ColorDrawable(typedValue.data);
        }
        // Uses the same type split as resolveColorStateList: a color literal becomes a
        // ColorDrawable, and a reference or string is loaded by resource id.
        if (type == 1 || type == 3) {
            return DrawableUtils2.getDrawable(context, typedValue.resourceId);
        }
        return null;
    }

    /**
     * A direct value goes straight through resolveValue. A style record first picks a style
     * resource from styleName, then a theme, then reads attrs[0] from them.
     */
    public final TypedValue resolveAgainst(Context context) {
        int styleResId;
        Resources.Theme theme;
        TypedValue typedValue = this.value;
        boolean resolved = true;
        if (typedValue != null) {
            return resolveValue(context, typedValue);
        }
        String styleRef = this.styleName;
        // In the ? form, the text after ? is parsed as an attr id number, or else looked up as an
        // attr name in the app package. The attr is then resolved through the context theme to a
        // style id, which is 0 if either step fails; ?0 gives 0.
        if (styleRef.startsWith("?")) {
            TypedValue attrValue = new TypedValue();
            try {
                styleResId = Integer.parseInt(styleRef.substring(1));
            } catch (NumberFormatException e) {
                styleResId = context.getResources().getIdentifier(styleRef.substring(1), "attr", context.getPackageName());
            }
            if (styleResId == 0 || !context.getTheme().resolveAttribute(styleResId, attrValue, true)) {
                resolved = false;
            }
            styleResId = resolved ? attrValue.resourceId : 0;
        } else if (styleRef.startsWith("@")) {
            // 47 is the character '/'. Whether the reference contains one decides which part of it
            // is looked up as a style name.
            int slashIndex = styleRef.indexOf(47);
            if (slashIndex == -1) {
                styleResId = context.getResources().getIdentifier(styleRef.substring(1), "style", context.getPackageName());
            } else {
                styleResId = context.getResources().getIdentifier(styleRef.substring(slashIndex), "style", context.getPackageName());
            }
        } else {
            // Any styleName that starts with neither ? nor @ gives null.
            return null;
        }
        int defStyleAttr = this.defStyleAttr;
        // A default-style attribute that resolves has its style applied, with force true, to a
        // copy of the context theme, so the context's own theme stays unchanged. Otherwise the
        // context theme is used as it is.
        if (defStyleAttr != 0) {
            TypedValue themeValue = new TypedValue();
            if (context.getTheme().resolveAttribute(defStyleAttr, themeValue, true)) {
                theme = context.getResources().newTheme();
                theme.setTo(context.getTheme());
                theme.applyStyle(themeValue.resourceId, true);
            } else {
                theme = context.getTheme();
            }
        } else {
            theme = context.getTheme();
        }
        TypedValue result = new TypedValue();
        int[] attrs = this.attrs;
        // With no style id only the theme is consulted. A missing value gives null, and a found
        // one still passes through resolveValue.
        TypedArray styledAttributes = styleResId != 0 ? theme.obtainStyledAttributes(styleResId, attrs) : theme.obtainStyledAttributes(attrs);
        boolean found = styledAttributes.getValue(0, result);
        styledAttributes.recycle();
        if (found) {
            return resolveValue(context, result);
        }
        return null;
    }
}
