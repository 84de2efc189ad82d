package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.browser.operb.R;

/**
 * Applies the {@code lineHeightCompat} value of a {@link TextView}, set directly or through its
 * text appearance, as extra line spacing, unless {@code lineSpacingExtra} is already set.
 */
public final class LineSpacingApplier
{
	/**
	 * Turns lineHeightCompat into extra line spacing: the wanted line height minus the font's
	 * natural height. Nothing changes for views that are not a TextView, or when neither attribute
	 * resolves.
	 */
	public static void applyLineSpacing(ThemeAttributes inputs)
	{
		View view = inputs.view;
		if (!(view instanceof TextView))
			return;

		Context ctx = view.getContext();
		{
			// check if the view already has explicitly set line spacing
			TypedArray a = ctx.obtainStyledAttributes(inputs.attributeSet, LINE_SPACING_ATTRS,
					inputs.defStyleAttr, 0);
			// getValue returns true when lineSpacingExtra comes from the attributes or the default
			// style, and an explicit value wins over lineHeightCompat.
			boolean assigned = a.getValue(0, new TypedValue());
			a.recycle();
			if (assigned)
				return;
		}

		TextView tv = (TextView) view;

		// A lineHeightCompat set directly takes precedence over one from the text appearance.
		ThemeAttributeValue heightValue = ThemeAttributeValue.resolve(inputs, LINE_HEIGHT_COMPAT_ATTRS);
		ThemeAttributeValue textAppValue = ThemeAttributeValue.resolve(inputs, TEXT_APPEARANCE_ATTRS);
		if (heightValue == null && textAppValue == null)
			return;

		ctx = view.getContext();
		TypedValue heightTV;
		if (heightValue != null) {
			heightTV = heightValue.resolveAgainst(ctx);
			if (heightTV == null)
				return;
		} else {
			// read the line height from the text appearance style
			TypedValue tavTV = textAppValue.resolveAgainst(ctx);
			if (tavTV == null) // not resolved
				return;

			int styleId = tavTV.resourceId;
			heightTV = new TypedValue();
			TypedArray a = ctx.obtainStyledAttributes(styleId, LINE_HEIGHT_COMPAT_ATTRS);
			// If the style lacks the attribute, heightTV is left without a dimension type and the
			// check below returns.
			a.getValue(0, heightTV);
			a.recycle();
		}

		if (heightTV.type != TypedValue.TYPE_DIMENSION) // only dimension values are applied
			return;

		int lineHeightPx = (heightTV.type == TypedValue.TYPE_DIMENSION)
				? TypedValue.complexToDimensionPixelSize(heightTV.data, ctx.getResources().getDisplayMetrics())
				: 0;

		// getFontMetricsInt(null) gives the font's recommended line spacing in pixels. For
		// example, 24px wanted and 19px natural add 5px, and a negative difference tightens lines.
		// A multiplier of 1 leaves the base spacing unscaled.
		int naturalHeight = tv.getPaint().getFontMetricsInt(null);
		if (lineHeightPx != naturalHeight)
			tv.setLineSpacing(lineHeightPx - naturalHeight, 1);
	}

	public static final int[] LINE_HEIGHT_COMPAT_ATTRS = { R.attr.lineHeightCompat };
	public static final int[] TEXT_APPEARANCE_ATTRS = { android.R.attr.textAppearance };
	public static final int[] LINE_SPACING_ATTRS = { android.R.attr.lineSpacingExtra };
}
