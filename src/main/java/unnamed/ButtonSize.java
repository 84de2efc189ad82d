/*
 * Fixed set of five button sizes, each pairing a key from 5 to 9 with a spacing that grows by 5
 * per step and the default style, plus a map for looking up a size by its key.
 */
package unnamed;

import java.util.HashMap;

public final class ButtonSize {

	public static final ButtonSize SMALL;
	public static final ButtonSize MEDIUM;
	public static final ButtonSize LARGE;
	public static final ButtonSize X_LARGE;
	public static final ButtonSize XX_LARGE;
	public static final HashMap<Object, ButtonSize> BY_VALUE;
	public final int key, gridSize, spacing;
	public final ObjectIdentifier style;

	public ButtonSize(int key, int spacing, ObjectIdentifier style) {
		this.key = key;
		// Grid size is 32 for every instance; only key, spacing and style vary.
		this.gridSize = 32;
		this.spacing = spacing;
		this.style = style;
	}

	static {
		ObjectIdentifier defaultStyle = ObjectIdentifiers.DEFAULT;
		SMALL = new ButtonSize(5, 5, defaultStyle);
		MEDIUM = new ButtonSize(6, 10, defaultStyle);
		LARGE = new ButtonSize(7, 15, defaultStyle);
		X_LARGE = new ButtonSize(8, 20, defaultStyle);
		XX_LARGE = new ButtonSize(9, 25, defaultStyle);
		// Keys are stored as boxed ints, so a lookup must pass an Integer, such as 7 to get LARGE.
		BY_VALUE = new HashMap<Object, ButtonSize>() {
			{
				ButtonSize size;
				put((size = ButtonSize.SMALL).key, size);
				put((size = ButtonSize.MEDIUM).key, size);
				put((size = ButtonSize.LARGE).key, size);
				put((size = ButtonSize.X_LARGE).key, size);
				put((size = ButtonSize.XX_LARGE).key, size);
			}
		};
	}
}
