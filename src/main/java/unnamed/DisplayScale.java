/*
 * Produces a scale string on ARC devices from the boot LCD density: "1.75" at high density (240)
 * or above, "1.25" below it, and null on other devices. The second holder returns the first
 * holder's value cast to String.
 */
package unnamed;

import android.util.DisplayMetrics;

public final class DisplayScale
{
	// Scale label derived from the boot LCD density on ARC devices
	public static final ActivityWrapper densityScaleValue = new ActivityWrapper() {
		@Override
		public final Object create() {
			String millis = null;
			if(SystemUtils.isArcDevice())
			{
				int dpi;
				try
				{
					dpi = Integer.parseInt(SystemUtils.readFirstLine(
							"ro.boot.lcd_density"));
				}
				catch (NumberFormatException ignored)
				{
					// An unparsable density falls back to the default of 160, which gives "1.25".
					dpi = DisplayMetrics.DENSITY_DEFAULT;
				}
				millis = dpi >= DisplayMetrics.DENSITY_HIGH ? "1.75" : "1.25";
			}
			return millis;
		}
	};

	public static final LazyValue densityScaleLabel = new LazyValue() {
		@Override
		public final Object create()
		{
			return (String) densityScaleValue.get();
		}
	};

	public static boolean initialized;
}
