/*
 * Grid tile view for one favorite: it listens to the bound item, shows either a fetched thumbnail
 * or a generated letter avatar, and animates selection. bindItem swaps the item listener and
 * resets all per-item state, then starts a thumbnail load and a title update; later item events
 * repeat those steps. Selection runs two animators whose update callback only invalidates, and
 * drawIcon reads their current values on each frame to draw an enlarged backdrop and to shrink and
 * shift the content.
 */
package com.opera.android.favorites;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;

import com.browser.operb.R;
import com.opera.android.siteicons.URLColorTable;
import com.opera.android.utilities.ImageLoader;

import unnamed.ArrayUtils;
import unnamed.FavoriteIconCallback;
import unnamed.FavoriteItemStyle;
import unnamed.FavoriteItemView;
import unnamed.GridLayoutConfig;
import unnamed.AvatarLabel;
import unnamed.TextAvatarDrawable;
import unnamed.TextAvatarUtils;
import unnamed.ThemeAttributes2;
import unnamed.ThumbnailIcon;

public class FavoriteGridItem extends FavoriteItemView implements FavoriteItem.FavoriteListener, ValueAnimator.AnimatorUpdateListener {
    /**
     * Two dp in pixels; drawIcon shifts selected content by up to this much on both axes.
     */
    public final float shadowOffset;
    public final int inset;

    public final int animDuration;
    public String lastTitle;
    public TextAvatarDrawable letterIcon;

    public FavoriteItem item;

    public int loadedSize;

    public ThumbnailIcon icon;
    public int backgroundColor;
    public ImageLoader.Request thumbnailRequest;

    public Runnable pendingAction;

    public ValueAnimator scaleAnimator;
    public ValueAnimator alphaAnimator;
    /**
     * Set when a selection starts the scale animation and cleared only by bindItem, so later
     * deselections animate the scale back down.
     */
    public boolean scaleAnimating;

    public FavoriteGridItem(Context context, GridLayoutConfig cssConfig, FavoriteItemStyle decorator) {
        super(context, cssConfig, decorator);

        shadowOffset = ArrayUtils.dpToPixels(2f, context.getResources());
        int width = iconSize;
        Resources resources = context.getResources();
        int spacing = ArrayUtils.dpToPixels(2f, resources);
        // Example: with iconSize 48 px at density 1, inset = (48 - 5 * 2 - 2) / 2 = 18. Integer
        // division truncates. drawIcon shrinks selected content toward this width.
        inset = (width - ArrayUtils.dpToPixels(5f, resources) * 2 - spacing) / 2;

        animDuration = getResources().getInteger(R.integer.favorite_grid_item_anim_duration);
    }

    public final void animateSelection(boolean selected) {
        // The scale animation is only started by a selection; deselecting before that just cancels it.
        boolean animateScale = true;
        if (!scaleAnimating) {
            if (selected) {
                scaleAnimating = true;
            } else {
                cancelScaleAnimation();
                animateScale = false;
            }
        }

        if (animateScale) {
            final Float lastValue = cancelScaleAnimation();
            final float selectedScale = 1.15f;
            final float unselectedScale = 0.0f;
            // With no running animator the start is the opposite end: selecting scales from 0 to
            // 1.15, deselecting from 1.15 to 0. A running one is picked up at its current value,
            // so a quick toggle reverses without a jump.
            float curVal = lastValue != null ? lastValue : selected ? unselectedScale : selectedScale;
            scaleAnimator = ValueAnimator.ofFloat(curVal, selected ? selectedScale : unselectedScale);
            scaleAnimator.setDuration(animDuration);
            scaleAnimator.addUpdateListener(this);
            scaleAnimator.start();
        }

        float curValAlpha;
        if (alphaAnimator != null) {
            curValAlpha = (Float) alphaAnimator.getAnimatedValue();
            alphaAnimator.cancel();
            alphaAnimator.removeUpdateListener(this);
        } else {
            // With no alpha animator, selecting runs from 0 to 1 and deselecting from 1 to 0.
            curValAlpha = selected ? 0.0f : 1.0f;
        }
        alphaAnimator = ValueAnimator.ofFloat(curValAlpha, selected ? 1.0f : 0.0f);
        alphaAnimator.setDuration(animDuration);
        alphaAnimator.addUpdateListener(this);
        alphaAnimator.start();

        invalidate();
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        invalidate();
    }

    /**
     * Returns the scale animator's last value, or null if there is none, and drops the animator so
     * drawIcon stops drawing the backdrop.
     */
    public final Float cancelScaleAnimation() {
        if (scaleAnimator == null) return null;
        Float lastValue = (Float) scaleAnimator.getAnimatedValue();
        scaleAnimator.cancel();
        scaleAnimator.removeUpdateListener(this);
        scaleAnimator = null;
        return lastValue;
    }

    public final void bindItem(FavoriteItem item, boolean forceRefresh) {
        // Rebinding the same item returns at once, even when forceRefresh is set.
        if (this.item == item) return;
        if (this.item != null) {
            this.item.removeListener(this);
        }
        this.item = item;
        if (this.item != null) {
            this.item.addListener(this);
        }

        // A loadedSize of 0 keeps loadThumbnail from skipping the fetch, unless getThumbnailSize
        // also returns 0.
        loadedSize = 0;
        if (thumbnailRequest != null) {
            ImageLoader.cancel(thumbnailRequest);
            thumbnailRequest = null;
        }
        icon = null;
        scaleAnimating = false;
        cancelScaleAnimation();
        // Clearing lastTitle makes updateLetterIcon build a new avatar for the new item.
        lastTitle = null;
        letterIcon = null;
        if (this.item != null) {
            loadThumbnail(forceRefresh);
            updateTitle();
        }
        invalidate();
        onItemBound();
    }

    /**
     * Hook for subclasses, called after each bind that changes the item.
     */
    public void onItemBound() {}

    @Override
    public final void onFavoriteRemoved(FavoriteItem item) {
    }

    @Override
    public final void onFavoriteEvent(FavoriteItem item, FavoriteItem.FavoriteEvent event) {
        if (event == FavoriteItem.FavoriteEvent.TITLE_CHANGED) {
            updateTitle();
        } else if (event == FavoriteItem.FavoriteEvent.THUMBNAIL_CHANGED ||
                event == FavoriteItem.FavoriteEvent.URL_CHANGED) {
            loadThumbnail(true);
        }
    }

    public final void updateLetterIcon() {
        if (item == null) return;

        final String titleOrUrl = getTitleOrUrl();
        // The avatar is rebuilt only when the text changes. Its color comes from URLColorTable for
        // that text.
        if (TextUtils.equals(lastTitle, titleOrUrl)) return;

        int color = URLColorTable.lookupColor(titleOrUrl);
        lastTitle = titleOrUrl;
        letterIcon = new TextAvatarDrawable(getContext(), iconSize, iconSize, true, color, new AvatarLabel(TextAvatarUtils.getLetters(titleOrUrl), null, null));
        invalidate();
    }

    @Override
    public final void drawIcon(Canvas canvas, Rect bounds) {
        if (scaleAnimator != null) {
            final float scale = (float) scaleAnimator.getAnimatedValue();
            // The backdrop is drawn only while the scale is positive, at that scale around the
            // bounds' center. For example, 1.15 makes it 15% larger than the tile.
            if (scale > 0.0f) {
                int pivotSave = canvas.save();
                canvas.scale(scale, scale, bounds.exactCenterX(), bounds.exactCenterY());

                drawBackground(canvas, bounds, 1.0f);
                maskProvider.getMask(bounds.width(), cornerRadius)
                        .draw(canvas, bounds.left, bounds.top, backgroundColor, false);

                canvas.restoreToCount(pivotSave);
            }
        }

        if (alphaAnimator != null && (float) alphaAnimator.getAnimatedValue() > 0.0f) {
            float ratio = (float) alphaAnimator.getAnimatedValue();
            int pivotSave = canvas.save();
            canvas.translate(shadowOffset * ratio, shadowOffset * ratio);
            // Example: with width 48 and inset 18, ratio 1 gives 18 / 48 = 0.375 and ratio 0.5
            // gives (48 - 15) / 48 = 0.6875. Scaling pivots on the top-left corner.
            float widthRatio = (bounds.width() - ratio * (bounds.width() - inset)) / bounds.width();
            canvas.scale(widthRatio, widthRatio, bounds.left, bounds.top);
            // Content alpha falls as the selection ratio rises. The early return keeps the content
            // from being drawn a second time at full alpha.
            drawContent(canvas, bounds, 1.0f - ratio);
            canvas.restoreToCount(pivotSave);
            return;
        }

        drawContent(canvas, bounds, 1.0f);
    }

    @Override
    public void onThemeChanged() {
        super.onThemeChanged();
        // This color fills the scaled backdrop in drawIcon; R.color.white is passed as the
        // fallback.
        backgroundColor = ThemeAttributes2.resolveColor(getContext(), R.attr.favoriteItemFolderBackgroundColor, R.color.white);
    }

    public void drawContent(Canvas canvas, Rect bounds, float ratio) {
        drawBackground(canvas, bounds, ratio);
        // The mask goes under a thumbnail that has transparency, and under an empty tile that has
        // neither thumbnail nor avatar.
        if ((icon != null && icon.bitmap.hasAlpha()) || (icon == null && letterIcon == null)) {
            maskProvider.getMask(bounds.width(), cornerRadius)
                    .draw(canvas, bounds.left, bounds.top, -1, true);
        }
        if (icon != null) {
            icon.draw(canvas, bounds.left, bounds.top, bounds.right, bounds.bottom);
        } else if (letterIcon != null) {
            // The avatar draws at its own origin, so the canvas is moved to the bounds' corner and
            // then restored.
            int save = canvas.save();
            canvas.translate(bounds.left, bounds.top);
            letterIcon.drawContent(canvas);
            canvas.restoreToCount(save);
        }
    }

    @Override
    public final void loadThumbnail(boolean forceRefresh) {
        if (item == null) return;
        String thumbnailUrl = item.getDescription();
        // The item's description serves as the thumbnail location. Without one, any request is
        // dropped and the letter avatar is shown, and flushPending runs because no load is
        // pending.
        if (TextUtils.isEmpty(thumbnailUrl)) {
            if (thumbnailRequest != null) {
                ImageLoader.cancel(thumbnailRequest);
                thumbnailRequest = null;
            }
            icon = null;
            updateLetterIcon();
            flushPending();
            return;
        }

        // Without forceRefresh, a load already made at the current size is kept.
        if (!forceRefresh && loadedSize == getThumbnailSize()) return;

        loadedSize = getThumbnailSize();
        if (thumbnailRequest != null) {
            ImageLoader.cancel(thumbnailRequest);
            thumbnailRequest = null;
        }

        icon = null;
        // forceRefresh adds 8192 to the request flags. FavoriteIconCallback gets the same flags,
        // size, view and location.
        int imageRequestParams = forceRefresh ? 8192 : 0;
        // Non-local thumbnails get an extra request flag.
        if (!thumbnailUrl.startsWith("/") && !thumbnailUrl.startsWith("file://"))
            imageRequestParams |= 0x4000;

        int size = getThumbnailSize();
        FavoriteIconCallback cb = new FavoriteIconCallback(imageRequestParams, size, this, thumbnailUrl);
        thumbnailRequest = ImageLoader.load(thumbnailUrl, size, size, imageRequestParams, cb);
    }

    @Override
    public final void updateTitle() {
        if (item == null) return;
        // The shown text is the display URL, not the title. titleHidden blanks it, and null
        // becomes empty.
        String title = titleHidden ? "" : item.getDisplayUrl();
        setText(title != null ? title : "");
    }

    /**
     * Key for the letter avatar and its color, and subclasses can override it. It reads item
     * directly, so callers need a bound item.
     */
    public String getTitleOrUrl() {
        return item.getTitle();
    }

    public final void flushPending() {
        if (hasPendingUpdate())
            applyPendingUpdate();
        if (pendingAction == null) return;

        Runnable action = pendingAction;
        // The field is cleared before the action runs, so each action runs at most once, and one
        // that is set again while running waits for the next flush.
        pendingAction = null;
        action.run();
    }
}
