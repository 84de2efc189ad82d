/*
 * Draws the pull-to-refresh indicator: a background band as tall as the pull, three cogs that
 * slide between four vertical anchors and turn with the pull, an optional caption that can fade
 * in, and a spinner arc over the cogs' hub. pullProgress drives each frame: its integer part picks
 * an anchor in cogPositions and its fraction moves the cogs toward the next one. The anchors are
 * recomputed from baseTop after every layout. Theme colours and alphas are loaded at construction.
 * The view starts hidden, and startRefresh shows it and calls the given listener.
 */
package com.opera.android.custom_views.swipe_to_refresh;

import unnamed.FeedRefreshController;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.custom_views.PullSpinner;

import unnamed.CommonUtils;
import unnamed.ViewUtils;
import unnamed.ThemeListener;
import unnamed.EnumHelpers;
import unnamed.ArrayUtils;
import unnamed.RefreshCogs;
import unnamed.ThemeAttributes;
import unnamed.RefreshViewAnimatorListener;
import unnamed.Interpolators;
import unnamed.BitmapFactoryHelper;
import unnamed.ContextDrawables;
import unnamed.TextShadow;

public class RefreshView extends View {
    public static final int DEFAULT_STATE = 0;
    /**
     * Top edge that the cogs and caption are clipped to and from which all four cog anchors are
     * measured.
     */
    public int baseTop;
    /**
     * Colour of the band behind the cogs; when fully opaque, the cog colours are pre-blended onto
     * it.
     */
    public int backgroundColor = 0;
    public final int cogHeight = getResources().getDimensionPixelSize(R.dimen.pull_refresh_cogs_height);
    public final RefreshCogs cogs = new RefreshCogs(getContext());
    public final int cogWidth = getResources().getDimensionPixelSize(R.dimen.pull_refresh_cogs_width);
    public final Paint textPaint = new Paint();
    /**
     * Cog shadow colour; 0 turns cog shadows off.
     */
    public int shadowColor = 0;
    /** The blur of the cog shadows in px; 0 keeps the default 14dp. */
    public int shadowRadius;
    /**
     * Caption colour; 0 falls back to the themed textColor.
     */
    public int textColorOverride = 0;
    public TextShadow textShadow = TextShadow.NONE;
    public String text = "";
    public int cogColor;
    /**
     * 1 draws the small and auxiliary cogs at cogAuxAlpha; any other value draws them at full
     * alpha.
     */
    public int cogAlphaMode = 1;
    public int cogAuxAlpha;
    /**
     * Height of the background band, rounded up when drawn.
     */
    public float pullHeight;
    /**
     * At or below 0 nothing is drawn; the integer part (0 to 3) selects a cog anchor and the
     * fraction interpolates toward the next.
     */
    public float pullProgress;
    /**
     * Cog top positions for the four stages, filled by updateCogPositions.
     */
    public final int[] cogPositions = new int[4];
    public final Rect textBounds = new Rect();
    /**
     * Caption fade from 0 to 1; null means the caption is drawn fully opaque.
     */
    public ValueAnimator animator;
    public int textColor;

    public RefreshView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(getResources().getDimension(R.dimen.pull_refresh_text_size));
        loadStyleAttributes();
        ViewUtils.applyTheme(this, new ThemeListener(this, 2));
        // Starts hidden; startRefresh makes it visible.
        setVisibility(View.GONE);
    }

    public final void loadStyleAttributes() {
        Context context = getContext();
        this.textColor = ThemeAttributes.resolveColor(context, R.attr.refreshTextColor, R.color.black_87);
        int[] attrs = {R.attr.refreshCogAuxAlpha};
        TypedArray ta = context.obtainStyledAttributes(attrs);
        // Integer attributes fall back to 255, fully opaque, when the theme does not set them.
        this.cogAuxAlpha = ta.getInteger(0, 255);
        ta.recycle();
        this.cogs.spinner.color = ContextDrawables.ColorHelper.getColor(context, R.color.black);
        int[] attrs2 = {R.attr.refreshCogProgressAlpha};
        TypedArray ta2 = context.obtainStyledAttributes(attrs2);
        this.cogs.progressAlpha = ta2.getInteger(0, 255);
        ta2.recycle();
        int resourceId = R.attr.refreshCogColor;
        int defaultColor = R.color.black;
        this.cogColor = ThemeAttributes.resolveColor(context, resourceId, defaultColor);
        invalidate();
    }

    public final void updateCogPositions() {
        Resources res = getResources();
        // Example: with baseTop 200 and a base height of 48, stage 0 sits at 152; stage 1 sits at
        // baseTop, and stages 2 and 3 are raised by the overshoot and rest offsets.
        int baseHeight = this.baseTop - getResources().getDimensionPixelSize(R.dimen.pull_refresh_base_height);
        int[] positions = this.cogPositions;
        positions[0] = baseHeight;
        int top = this.baseTop;
        positions[1] = top;
        positions[2] = top - res.getDimensionPixelSize(R.dimen.pull_refresh_cogs_overshoot);
        this.cogPositions[3] = this.baseTop - res.getDimensionPixelSize(R.dimen.pull_refresh_view_rest_offset);
        invalidate();
    }

    public final void setTextAnimated(int duration, int delay, String text) {
        // Same text keeps any running fade. A null text never matches, is stored as an empty
        // string and so hides the caption.
        if (this.text.equals(text)) {
            return;
        }
        this.text = text != null ? text : "";
        invalidate();
        // With no duration and no delay the text shows at once, and any running fade is dropped so
        // onDraw uses full alpha.
        if (duration <= 0 && delay <= 0) {
            ValueAnimator valueAnimator = this.animator;
            if (valueAnimator != null) {
                valueAnimator.cancel();
                this.animator = null;
                return;
            }
            return;
        }
        // onDraw reads this animator's current value as the caption alpha on each frame.
        ValueAnimator fadeAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        this.animator = fadeAnimator;
        fadeAnimator.setInterpolator(Interpolators.VIEW_TRANSITION);
        this.animator.setDuration(duration);
        this.animator.setStartDelay(delay);
        this.animator.addUpdateListener(new RefreshViewAnimatorListener(this));
        this.animator.start();
    }

    // The background is painted in onDraw from backgroundColor, so this is ignored.
    @Override
    public final void setBackgroundColor(int color) {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float progress = this.pullProgress;
        if (progress <= 0.0f) {
            return;
        }
        // Example: progress 1.25 gives stage 1 and fraction 0.25, so the cogs sit a quarter of the
        // way from cogPositions[1] to cogPositions[2]. Progress must stay below 4 or the array
        // lookup throws.
        int stage = (int) progress;
        float fFract = progress - stage;
        // Stage 3 wraps and moves back toward stage 0.
        int nextStage = (stage + 1) % 4;
        int startY = this.cogPositions[stage];
        int endY = this.cogPositions[nextStage];
        int width = getWidth();
        float currentProgress = this.pullProgress;
        RefreshCogs cogs = this.cogs;
        // Rotation follows the pull only up to progress 1, where it reaches 0.75 * 360 = 270
        // degrees; past that it keeps its last value.
        if (currentProgress <= 1.0f) {
            cogs.rotation = currentProgress * 0.75f * 360.0f;
        }
        Paint paint = this.textPaint;
        // The text paint also paints the background; its colour is set again before each later
        // use.
        paint.setColor(this.backgroundColor);
        canvas.drawRect(0.0f, 0.0f, width, (int) Math.ceil(this.pullHeight), paint);
        int count = canvas.save();
        // Everything above baseTop is clipped, so the cogs and caption slide out from under that
        // edge.
        canvas.clipRect(0, this.baseTop, getWidth(), getHeight());
        int cogLeft = (width / 2) - (this.cogWidth / 2);
        float startYf = startY;
        int cogY = Math.round(((endY - startYf) * fFract) + startYf);
        int cogBottom = this.cogHeight + cogY;
        if (!TextUtils.isEmpty(this.text)) {
            float alpha;
            ValueAnimator valueAnimator = this.animator;
            if (valueAnimator != null) {
                // The value is read before the animator is dropped; once the fade has ended, later
                // frames use alpha 1.
                alpha = (Float) valueAnimator.getAnimatedValue();
                if (!this.animator.isStarted()) {
                    this.animator = null;
                }
            } else {
                alpha = 1.0f;
            }
            int scaleAlpha = this.textColorOverride;
            if (scaleAlpha == 0) {
                scaleAlpha = this.textColor;
            }
            paint.setColor(CommonUtils.scaleAlpha(alpha, scaleAlpha));
            String text = this.text;
            int length = text.length();
            Rect textBounds = this.textBounds;
            paint.getTextBounds(text, 0, length, textBounds);
            float textX = (width - textBounds.width()) / 2.0f;
            // Centres the caption vertically on the cog bottom, one pixel lower: with bounds top
            // -20 and height 26 the baseline is cogBottom + 20 - 13 + 1 = cogBottom + 8.
            float textY = ((cogBottom - textBounds.top) - (textBounds.height() / 2.0f)) + 1.0f;
            TextShadow shadow = this.textShadow;
            int shadowColor = CommonUtils.scaleAlpha(alpha, shadow.color);
            float dy = shadow.dy;
            paint.setShadowLayer(shadow.radius, shadow.dx, dy, shadowColor);
            canvas.drawText(this.text, textX, textY, paint);
            // The shadow is cleared so the background band drawn with this paint on the next frame
            // has none.
            paint.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
        }
        // From here, coordinates are relative to the top-left of the horizontally centred cog box.
        canvas.translate(cogLeft, cogY);
        Context context = getContext();
        int cogW = this.cogWidth;
        int cogH = this.cogHeight;
        int cogAlpha = this.cogAlphaMode == 1 ? this.cogAuxAlpha : 255;
        int backgroundColor = this.backgroundColor;
        int cogColor = this.cogColor;
        int cogShadowColor = this.shadowColor;
        RefreshCogs.loadBitmaps(context);
        Paint cogPaint = cogs.paint;
        int auxOffset = cogs.auxOffset;
        int shadowOffsetY = cogs.shadowOffsetY;
        int shadowOffsetX = cogs.shadowOffsetX;
        if (cogShadowColor != 0) {
            RefreshCogs.loadBitmaps(context);
            // Shadow bitmaps live in static fields and are made only while null, so the blur size
            // used when they were first made stays for every later draw.
            int shadowSize = shadowRadius > 0 ? shadowRadius : ArrayUtils.dpToPixels(14.0f, context.getResources());
            if (RefreshCogs.smallCogShadow == null && RefreshCogs.smallCog != null) {
                RefreshCogs.smallCogShadow = BitmapFactoryHelper.createShadow(RefreshCogs.smallCog, shadowSize);
            }
            if (RefreshCogs.mainCogShadow == null && RefreshCogs.mainCog != null) {
                RefreshCogs.mainCogShadow = BitmapFactoryHelper.createShadow(RefreshCogs.mainCog, shadowSize);
            }
            if (RefreshCogs.auxCogShadow == null && RefreshCogs.auxCog != null) {
                RefreshCogs.auxCogShadow = BitmapFactoryHelper.createShadow(RefreshCogs.auxCog, shadowSize);
            }
            canvas.save();
            // Shadows repeat the cogs' rotations and offsets, shifted down by shadowOffset; save
            // and restore keep that shift off the cogs.
            canvas.translate(0.0f, cogs.shadowOffset);
            cogPaint.setColor(cogShadowColor);
            cogs.drawCog(canvas, RefreshCogs.mainCogShadow, cogW, cogH, cogs.rotation, 0, 0);
            cogs.drawCog(canvas, RefreshCogs.smallCogShadow, cogW, cogH, -cogs.rotation, cogs.cogOffset, -shadowOffsetX);
            cogs.drawCog(canvas, RefreshCogs.auxCogShadow, cogW, cogH, (-cogs.rotation * 1.5f) + 22.5f, -shadowOffsetY, -auxOffset);
            canvas.restore();
        }
        int cog = cogColor;
        int paintColor = cog;
        // With an opaque background the colours are pre-blended onto it, the small and auxiliary
        // cogs after scaling by cogAlpha; otherwise all three cogs use cogColor unchanged and
        // cogAlpha has no effect.
        if (Color.alpha(backgroundColor) == 255) {
            paintColor = CommonUtils.alphaBlend(backgroundColor, CommonUtils.scaleAlpha(cogAlpha / 255.0f, cog));
            cog = CommonUtils.alphaBlend(backgroundColor, cog);
        }
        cogPaint.setColor(cog);
        cogs.drawCog(canvas, RefreshCogs.mainCog, cogW, cogH, cogs.rotation, 0, 0);
        cogPaint.setColor(paintColor);
        // The small cog turns against the main one; the auxiliary cog turns the same way as the
        // small one but 1.5 times as fast, with a 22.5 degree offset.
        cogs.drawCog(canvas, RefreshCogs.smallCog, cogW, cogH, -cogs.rotation, cogs.cogOffset, -shadowOffsetX);
        cogs.drawCog(canvas, RefreshCogs.auxCog, cogW, cogH, (-cogs.rotation * 1.5f) + 22.5f, -shadowOffsetY, -auxOffset);
        int hbcX = cogW / 2;
        int hbcY = cogH / 2;
        cogPaint.setColor(cog);
        // Hub disc over the cog box centre, with a radius of a quarter of the main cog bitmap's
        // width.
        canvas.drawCircle(hbcX, hbcY, RefreshCogs.mainCog.getWidth() / 4, cogPaint);
        int size = cogs.spinnerSize;
        int left = hbcX - (size / 2);
        int top = hbcY - (size / 2);
        PullSpinner.Arc spinner = cogs.spinner;
        int right = left + size;
        int bottom = top + size;
        float spinnerSize = size;
        // Spinner square centred on the hub, with a stroke one sixteenth of its size.
        spinner.layout(left, top, right, bottom, spinnerSize, spinnerSize * 0.0625f, 0.44f);
        float spinnerAngle = cogs.rotation;
        float spinnerFraction;
        float spinnerAngleExplicit;
        // Spinner phases follow the cog rotation: none below 160 degrees, growing linearly up to
        // 270 (215 gives fraction 0.5), and full from 270 on.
        if (spinnerAngle < 160.0f) {
            spinnerFraction = 0.0f;
            spinnerAngleExplicit = 0.0f;
        } else if (spinnerAngle < 270.0f) {
            spinnerFraction = (spinnerAngle - 160.0f) / 110.0f;
            spinnerAngleExplicit = EnumHelpers.scaleOffset(spinnerFraction, 1.0f, 270.0f, 180.0f);
        } else {
            spinnerFraction = 1.0f;
            spinnerAngleExplicit = spinnerAngle + 180.0f - 270.0f;
        }
        cogs.spinner.draw(canvas, 120.0f * spinnerFraction + 240.0f + spinnerAngleExplicit, spinnerFraction, spinnerFraction * 0.75f, true, cogs.progressAlpha);
        // Undoes the clip and every translate made since the save near the start of drawing.
        canvas.restoreToCount(count);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The anchors depend on baseTop, so they are recomputed after each layout.
        updateCogPositions();
    }

    /**
     * Starts a refresh from code, not from a pull (FeedStartPage.startRefresh): the view is shown
     * and the page's refresh listener reloads, as when the user lets go of a pull.
     */
    public final void startRefresh(FeedRefreshController.RefreshListener listener) {
        setVisibility(VISIBLE);
        invalidate();
        // With a null listener the view is only shown.
        if (listener != null) {
            listener.onRefresh();
        }
    }
}
