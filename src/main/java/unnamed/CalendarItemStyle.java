/*
 * Holds the colors, shape, stroke width and insets for a calendar item and paints a TextView with
 * them. create reads these values from a style resource and passes them to the constructor. apply
 * then builds a ripple over a shape-filled background, wraps it in the insets and sets it as the
 * view's background, along with the text color. Every field is final, so one instance can style
 * many views.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.widget.TextView;

import java.util.WeakHashMap;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class CalendarItemStyle {
    public final Rect insets;
    public final ColorStateList itemTextColor;
    public final ColorStateList backgroundColor;
    public final ColorStateList strokeColor;
    public final int cornerRadius;
    public final ShapeAppearanceModel shapeAppearance;

    public CalendarItemStyle(ColorStateList backgroundColor, ColorStateList itemTextColor, ColorStateList strokeColor, int cornerRadius, ShapeAppearanceModel shapeAppearance, Rect insets) {
       super();

        // Each inset side goes through requireNonNegative, since apply hands all four to
        // InsetDrawable.
        NotificationBuilder2.requireNonNegative(insets.left);
        NotificationBuilder2.requireNonNegative(insets.top);
        NotificationBuilder2.requireNonNegative(insets.right);
        NotificationBuilder2.requireNonNegative(insets.bottom);

        this.insets = insets;
        this.itemTextColor = itemTextColor;
        this.backgroundColor = backgroundColor;
        this.strokeColor = strokeColor;
        this.cornerRadius = cornerRadius;
        this.shapeAppearance = shapeAppearance;
    }

    public static CalendarItemStyle create(Context context, int styleResId) {
        // A zero style resource is rejected before any attribute is read.
        NotificationBuilder2.checkArgument("Cannot create a CalendarItemStyle with a styleResId of 0", styleResId != 0);

        TypedArray a = context.obtainStyledAttributes(styleResId, NotificationBuilder2.calendarItemStyleAttrs);

        // Values are read by index into NotificationBuilder2.calendarItemStyleAttrs, and each
        // defaults to 0 when the style leaves it unset.
        int marginStart = a.getDimensionPixelOffset(0, 0);
        int marginEnd = a.getDimensionPixelOffset(2, 0);
        int marginTop = a.getDimensionPixelOffset(1, 0);
        int marginBottom = a.getDimensionPixelOffset(3, 0);

        Rect margins = new Rect(marginStart, marginEnd, marginTop, marginBottom);

        ColorStateList backgroundColor = ResourceUtils.getColorStateList(context, a, 4);
        ColorStateList itemTextColor = ResourceUtils.getColorStateList(context, a, 9);
        ColorStateList strokeColor = ResourceUtils.getColorStateList(context, a, 7);

        int cornerRadius = a.getDimensionPixelSize(8, 0);

        // The shape comes from two resource ids in the style, each defaulting to 0 when absent.
        ShapeAppearanceModel.Builder builder = ShapeAppearanceModel.builder(
                context,
                a.getResourceId(5, 0),
                a.getResourceId(6, 0)
        );

        ShapeAppearanceModel shapeAppearanceModel = builder.build();

        // Recycled only after the last read, since a TypedArray must not be read after recycle.
        a.recycle();

        return new CalendarItemStyle(backgroundColor, itemTextColor, strokeColor, cornerRadius, shapeAppearanceModel, margins);
    }

    public final void apply(TextView view) {
        MaterialShapeDrawable background = new MaterialShapeDrawable();
        // The second shape shares the same model and serves as the ripple mask, so the ripple is
        // clipped to the background's outline.
        MaterialShapeDrawable fillColorMask = new MaterialShapeDrawable();

        ShapeAppearanceModel shapeAppearance = this.shapeAppearance;
        background.setShapeAppearanceModel(shapeAppearance);
        fillColorMask.setShapeAppearanceModel(shapeAppearance);

        background.setFillColor(backgroundColor);
        background.setStroke(cornerRadius, strokeColor);

        ColorStateList itemTextColor = this.itemTextColor;
        view.setTextColor(itemTextColor);
        // The ripple color is the text color list at alpha 30, so itemTextColor must be non-null
        // here.
        RippleDrawable drawable = new RippleDrawable(itemTextColor.withAlpha(30), background, fillColorMask);

        // The insets sit outside the ripple, shrinking the painted area by the given amount on
        // each side of the view.
        InsetDrawable inset = new InsetDrawable(drawable, insets.left, insets.top, insets.right, insets.bottom);
        WeakHashMap<View, ViewAnimator> animatorMap = ViewHelper.animatorMap;

        ViewHelper.impl.setBackground(view, inset);
    }
}
