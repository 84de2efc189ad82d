/*
 * Draws a five-star rating. Stars up to the whole part of rating are filled, the star just above a
 * fractional rating gets a filled left half over the empty one, and the rest are empty. Both stars
 * come from one drawable, tinted grey or with the selected color. The view measures itself to fit
 * five stars with spacing and padding.
 */
package com.opera.android._ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.browser.operb.R;
import com.opera.android.custom_views.LayoutDirectionFrameLayout;

import unnamed.DisplayUtils;
import unnamed.DrawableUtils2;
import unnamed.ResourceCompat;

public class AdStarRatingView extends LayoutDirectionFrameLayout {
    public final Rect starClipRect = new Rect();
    public Drawable emptyStar, filledStar;
    public int starSpacing;
    public double rating;

    public AdStarRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // A FrameLayout skips onDraw by default; without this the stars would never be drawn.
        setWillNotDraw(false);

        // mutate gives each copy its own state, so the two color filters below do not bleed into
        // each other.
        emptyStar = DrawableUtils2.getDrawable(getContext(), R.drawable.ic_material_star_rate_white_8dp).mutate();
        emptyStar.setBounds(0, 0,
                emptyStar.getIntrinsicWidth(), emptyStar.getIntrinsicHeight());

        filledStar = DrawableUtils2.getDrawable(getContext(), R.drawable.ic_material_star_rate_white_8dp).mutate();
        filledStar.setBounds(0, 0,
                filledStar.getIntrinsicWidth(), filledStar.getIntrinsicHeight());

        emptyStar.setColorFilter(ResourceCompat.Colors.getColor( getContext(), R.color.grey300), PorterDuff.Mode.MULTIPLY);
        filledStar.setColorFilter(ResourceCompat.Colors.getColor( getContext(), R.color.ad_star_selected_color), PorterDuff.Mode.MULTIPLY);

        starSpacing = DisplayUtils.dpToPx(2f, context.getResources());

        // Covers the left half of one star; it is used for a half star whatever the fraction.
        starClipRect.set(0, 0, emptyStar.getIntrinsicWidth() / 2, emptyStar.getIntrinsicHeight());

        if (isInEditMode())
            rating = 4;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int h = getHeight();

        // Centers the star inside the padded area, top + (h - top - bottom - star) / 2; e.g. h 40,
        // top 4, bottom 0 and star 16 give (40 + 4 - 0 - 16) / 2 = 14.
        int y = (h + getPaddingTop() - getPaddingBottom() - emptyStar.getIntrinsicHeight()) / 2;

        int save = canvas.save();
        canvas.translate(getPaddingLeft(), y);

        // For rating 3.5, stars 1 to 3 are filled, star 4 is empty with a filled left half, and
        // star 5 is empty; 3.2 draws the same half star.
        for (int i = 1; i <= 5; i++) {
            (i <= rating ? filledStar : emptyStar).draw(canvas);

            // Partially filled star: draw the left half of the filled star on top
            if (rating < i && rating > i - 1) {
                canvas.save();
                canvas.clipRect(starClipRect);
                filledStar.draw(canvas);
                canvas.restore();
            }
            canvas.translate(emptyStar.getIntrinsicWidth() + starSpacing, 0);
        }

        canvas.restoreToCount(save);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the measure specs: width is five stars plus four gaps plus horizontal padding,
        // e.g. 16 px stars and 4 px spacing give 96 px before padding.
        setMeasuredDimension(
            emptyStar.getIntrinsicWidth() * 5 + starSpacing * 4 + getPaddingLeft() + getPaddingRight(),
            emptyStar.getIntrinsicHeight() + getPaddingTop() + getPaddingBottom()
        );
    }
}
