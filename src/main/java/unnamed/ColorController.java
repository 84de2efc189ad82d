/*
 * Keeps a ChromiumContent's base color and transparent flag in step with its native view. A new
 * color comes either from the supplier or as the Callback result; it is stored in baseColor and
 * sent to the native side, as black while the content is transparent. Turning transparency on
 * sends black, and clearing it sends the stored baseColor back. Each native call is skipped while
 * nativeHandle is 0, so until a native side exists only the fields hold the state.
 */
package unnamed;

import J.N;

import android.graphics.Color;

import com.opera.android.browser.chromium.ChromiumContent;

import org.chromium.base.Callback;

/**
 * Applies the base color and the transparent state of a {@link ChromiumContent} to its native view.
 */
public final class ColorController extends ColorCallbackBase implements Callback {
    public final java.util.function.Supplier</* @ColorInt */ Integer> colorSupplier;
    public final ChromiumContent content;

    public ColorController(ChromiumContent content, ValueSupplier colorSupplier) {
        this.content = content;
        this.colorSupplier = colorSupplier;
    }

    @Override
    public final void applyColorFromSupplier(ChromiumContent content) {
        int colorInt = colorSupplier.get().intValue();
        content.baseColor = colorInt;
        long nativeHandle = content.nativeHandle;
        if (nativeHandle != 0) {
            // Transparency wins over the new color. A color set while transparent is still stored,
            // and it shows once clearTransparent runs.
            N.MGUpE$PE(nativeHandle, content.transparent ? Color.BLACK : colorInt);
        }
    }

    @Override
    public final void setTransparent(ChromiumContent content, boolean transparent) {
        // Marks the content transparent and shows black in place of the base color.
        content.transparent = true;
        long nativeHandle = content.nativeHandle;
        if (nativeHandle != 0) {
            N.MGUpE$PE(nativeHandle, Color.BLACK);
        }
    }

    @Override
    public final void clearTransparent(ChromiumContent content) {
        content.transparent = false;
        long nativeHandle = content.nativeHandle;
        if (nativeHandle != 0) {
            // Restores the last color stored by applyColorFromSupplier or onResult.
            N.MGUpE$PE(nativeHandle, content.baseColor);
        }
    }

    @Override
    public final void onResult(Object result) {
        // Same steps as applyColorFromSupplier, but on the stored content with the color delivered
        // to the callback; a result that is not an Integer makes the cast throw.
        int colorInt = (Integer) result;
        ChromiumContent content = this.content;
        content.baseColor = colorInt;
        long nativeHandle = content.nativeHandle;
        if (nativeHandle != 0) {
            N.MGUpE$PE(nativeHandle, content.transparent ? Color.BLACK : colorInt);
        }
    }
}
