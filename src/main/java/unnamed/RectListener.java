/*
 * Binding callback that receives new bounds as a Chromium gfx Rect.
 */
package unnamed;

import org.chromium.gfx.mojom.Rect;

public interface RectListener extends BindingBase
{
	void onBoundsChanged(Rect rect0);
}
