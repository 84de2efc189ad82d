package unnamed;

import J.N;

import com.opera.android.browser.chromium.ChromiumContent;

import org.chromium.base.Callback;

/**
 * Applies the base color and the transparent state of a {@link ChromiumContent} to its native view.
 */
public final class ColorController extends ColorCallbackBase implements Callback {
    /**
     * The supplier's value is unboxed, so it must never yield null.
     */
    public final java.util.function.Supplier</* @ColorInt */ Integer> colorSupplier;
    public final ChromiumContent content;

    public ColorController(ChromiumContent content, ValueSupplier colorSupplier) {
        this.content = content;
        this.colorSupplier = colorSupplier;
    }

    /**
     * The base color is always recorded on the content so that clearTransparent can restore it
     * later.
     */
    @Override
    public final void applyColorFromSupplier(ChromiumContent content) {
        int colorInt = colorSupplier.get().intValue();
        content.baseColor = colorInt;
        long j = content.nativeHandle;
        // A zero native pointer means there is no native view yet, so only the stored value
        // changes.
        if (j != 0) {
            // While transparent, the native view gets the fixed color instead of the base color.
            N.MGUpE$PE(j, content.transparent ? -16777216 : colorInt);
        }
    }

    @Override
    public final void setTransparent(ChromiumContent content, boolean transparent) {
        content.transparent = true;
        long j = content.nativeHandle;
        if (j != 0) {
            N.MGUpE$PE(j, -16777216);
        }
    }

    @Override
    public final void clearTransparent(ChromiumContent content) {
        content.transparent = false;
        long j = content.nativeHandle;
        if (j != 0) {
            N.MGUpE$PE(j, content.baseColor);
        }
    }

    /**
     * Same steps as applyColorFromSupplier, but the color comes from the callback result; a null
     * result fails on unboxing.
     */
    @Override
    public final void onResult(Object result) {
        int colorInt = (Integer) result;
        ChromiumContent content = this.content;
        content.baseColor = colorInt;
        long j = content.nativeHandle;
        if (j != 0) {
            N.MGUpE$PE(j, content.transparent ? -16777216 : colorInt);
        }
    }
}
