/*
 * Draws the folder tile for the favorites grid: a tinted, masked background with the first four
 * children shown as small icons in a 2x2 grid. Each FolderItemSlot follows one child, listens to
 * it, and shows either a thumbnail loaded through ImageLoader or a letter avatar built from the
 * child's title. setFolder attaches the view to a folder's events. Folder events then rebuild the
 * slots through updateThumbnails, which replaces or drops slots, cancelling their loads and
 * detaching their listeners. startScaleAnimation animates the background between normal and 1.15x
 * size, and each animation frame redraws the tile.
 */
package com.opera.android.favorites;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;

import com.browser.operb.R;
import com.opera.android.siteicons.URLColorTable;
import com.opera.android.utilities.ImageLoader;

import java.util.ArrayList;

import unnamed.ThumbnailIcon;
import unnamed.DisplayUtils;
import unnamed.FavoriteItemStyle;
import unnamed.FavoriteItemView;
import unnamed.GridLayoutConfig;
import unnamed.AvatarLabel;
import unnamed.TextAvatarDrawable;
import unnamed.TextAvatarUtils;

public final class FolderIconView extends FavoriteItemView
        implements FavoriteItem.FavoriteListener,
                ValueAnimator.AnimatorUpdateListener {

    public final int animDuration;
    /**
     * gap and padding are converted from dp to pixels. For example, at a density of 2 they are 4px
     * and 10px.
     */
    public final int gap =
            DisplayUtils.dpToPixels(2.0f, getResources());
    public final int padding =
            DisplayUtils.dpToPixels(5.0f, getResources());
    /**
     * Edge length of one child icon. With iconSize 100, padding 10 and gap 4: (100 - 20 - 4) / 2 =
     * 38.
     */
    public final int slotSize;
    /**
     * Holds at most four slots, one for each of the folder's first four children, in order.
     */
    public final ArrayList slots =
            new ArrayList<>(4);
    public ValueAnimator scaleAnimator;
    public int tint;

    /**
     * Tracks one child favorite for the tile and keeps either a loaded thumbnail or a letter
     * placeholder for drawing.
     */
    public final class FolderItemSlot
            extends ImageLoader.Callback
            implements FavoriteItem.FavoriteListener {

        public ThumbnailIcon icon;
        public ImageLoader.Request loadTask;
        public String title;
        /**
         * Size of the last thumbnail requested, compared with iconSize so an unchanged size is not
         * loaded again.
         */
        public int thumbSize;
        public TextAvatarDrawable placeholder;
        public final FavoriteItem item;

        public FolderItemSlot(FavoriteItem item) {
            this.item = item;
            item.addListener(this);
        }

        @Override
        public final void onLoaded(Bitmap thumb) {
            loadTask = null;
            // A null bitmap means no thumbnail, so the slot falls back to the letter placeholder.
            icon = thumb != null
                    ? new ThumbnailIcon(thumb)
                    : null;
            if (icon == null) updateTitleIcon();
            invalidate();
        }

        public final void updateTitleIcon() {
            final String itemTitle =
                    item.getTitle();

            // The placeholder is rebuilt only when the title really changes. Rebuilding also
            // cancels any pending thumbnail load and clears the icon, so the placeholder is what
            // gets drawn.
            if (!TextUtils.equals(title, itemTitle)) {
                final int color =
                        URLColorTable.lookupColor(itemTitle);

                title = itemTitle;
                placeholder = new TextAvatarDrawable(
                        getContext(), iconSize,
                        iconSize, true, color,
                        new AvatarLabel(TextAvatarUtils.getLetters(itemTitle), null, null));

                if (loadTask != null) {
                    ImageLoader.cancel(loadTask);
                    loadTask = null;
                }
                icon = null;

                invalidate();
            }
        }

        public final void loadThumbnail(boolean force) {
            final String itemDesc =
                    item.getDescription();

            // A child with no description gets no thumbnail load and uses the title placeholder
            // instead.
            if (TextUtils.isEmpty(itemDesc)) {
                updateTitleIcon();
                return;
            }

            // A load that is not forced is skipped when the size has not changed since the last
            // request. Forced loads always start again and pass ImageLoader a nonzero flag.
            if (!force && thumbSize == iconSize) return;

            thumbSize = iconSize;

            if (loadTask != null) {
                ImageLoader.cancel(loadTask);
                loadTask = null;
            }
            icon = null;

            loadTask = ImageLoader.load(
                    itemDesc,
                    thumbSize,
                    thumbSize,
                    force ? 8192 : 0,
                    this);
        }

        @Override
        public final void onFavoriteEvent(FavoriteItem item,
                                    FavoriteItem.FavoriteEvent ev) {
            // URL or thumbnail changes force a reload. A title change only matters when there is
            // no description, since only then is the title placeholder shown.
            if (ev == FavoriteItem.FavoriteEvent.THUMBNAIL_CHANGED ||
                    ev == FavoriteItem.FavoriteEvent.URL_CHANGED)
                loadThumbnail(true);
            else if (ev == FavoriteItem.FavoriteEvent.TITLE_CHANGED
                    && TextUtils.isEmpty(this.item.getDescription()))
                updateTitleIcon();
        }

        @Override
        public final void onFavoriteRemoved(FavoriteItem item) {
        }
    }

    public FavoriteFolder folder;

    public FolderIconView(Context context,
                          GridLayoutConfig maskStyle, FavoriteItemStyle layoutParams) {
        super(context, maskStyle, layoutParams);

        slotSize = (iconSize
                - padding * 2 - gap * 1) / 2;

        animDuration = getResources().getInteger(
                R.integer.favorite_grid_folder_anim_duration);

        // Both ends are 1.0, so the tile starts out unscaled.
        scaleAnimator = ValueAnimator.ofFloat(1.0f, 1.0f);

        initLayout();
    }

    /**
     * Calling again with the same folder does nothing. Passing null releases every slot, detaching
     * listeners and cancelling loads, so the children no longer call back into this view.
     */
    public final void setFolder(FavoriteFolder folder) {
        if (this.folder == folder) return;

        if (this.folder != null)
            this.folder.removeListener(this);

        this.folder = folder;

        if (folder != null)
            folder.addListener(this);

        if (this.folder != null) {
            updateThumbnails(true);
            updateTitle();
        } else {
            final ArrayList slots_ = slots;

            for (FolderItemSlot slot : (ArrayList<FolderItemSlot>) slots_) {
                FavoriteItem favoriteItem = slot.item;
                favoriteItem.removeListener(slot);

                ImageLoader.Request loadTask_ = slot.loadTask;

                if (loadTask_ != null) {
                    ImageLoader.cancel(loadTask_);
                    slot.loadTask = null;
                }

                slot.icon = null;
                slot.placeholder = null;
                slot.title = null;
            }

            slots_.clear();
        }

        invalidate();
    }

    @Override
    public final void updateTitle() {
        if (folder == null) return;
        setText(!titleHidden ? folder.getDisplayTitle() : "");
    }

    /**
     * Requires a non-null folder. It matches slots to the first four children: a slot for the same
     * item at the same index is kept, a different item gets a new slot, and a missing slot is
     * appended. For example, if a folder drops from three children to one, slot 0 is kept and
     * slots 1 and 2 are released. The argument becomes the force flag for each slot's
     * loadThumbnail.
     */
    public final void updateThumbnails(boolean loadIfCacheHit) {
        int count = 0;

        {
            final int slotCount = 4;
            while (count < slotCount && count < folder.getChildCount()) {
                final FavoriteItem item = folder.getChild(count);
                final ArrayList fiSlots = slots;
                if (count < fiSlots.size()) {
                    FolderItemSlot slot = (FolderItemSlot) fiSlots.get(count);
                    if (item != slot.item) {
                        FavoriteItem favoriteItem = slot.item;
                        favoriteItem.removeListener(slot);
                        ImageLoader.Request loadTask_ = slot.loadTask;
                        if (loadTask_ != null) {
                            ImageLoader.cancel(loadTask_);
                            slot.loadTask = null;
                        }
                        slot.icon = null;
                        slot.placeholder = null;
                        slot.title = null;

                        // The old slot is released before it is replaced, so it stops listening to
                        // its item and its pending load cannot finish into a slot that is gone.
                        slots.set(count, new FolderItemSlot(item));
                    }
                } else {
                    slots.add(new FolderItemSlot(item));
                }

                ((FolderItemSlot) slots.get(count)).loadThumbnail(loadIfCacheHit);
                ++count;
            }
        }

        int slotsCount = slots.size();
        while (count < slotsCount) {
            FolderItemSlot slot =
                    (FolderItemSlot) slots.remove(count);
            FavoriteItem favoriteItem = slot.item;
            favoriteItem.removeListener(slot);
            ImageLoader.Request loadTask_ = slot.loadTask;
            if (loadTask_ != null) {
                ImageLoader.cancel(loadTask_);
                slot.loadTask = null;
            }
            slot.icon = null;
            slot.placeholder = null;
            slot.title = null;
            // The size is read again after each removal because removing at the same index shifts
            // the later slots down.
            slotsCount = slots.size();
        }

        invalidate();
    }

    @Override
    public final void onAnimationUpdate(
            ValueAnimator valueAnimator) {
        invalidate();
    }

    public final void startScaleAnimation(boolean enlarge) {
        // The new animation starts from the current scale, so reversing partway, say from 1.08
        // back to 1.0, continues without a jump.
        float scale = ((Float) scaleAnimator.getAnimatedValue()).floatValue();
        scaleAnimator.cancel();
        scaleAnimator.removeUpdateListener(this);
        scaleAnimator = ValueAnimator.ofFloat(scale, enlarge ? 1.15f
                : 1.0f);
        scaleAnimator.setDuration(animDuration);
        scaleAnimator.addUpdateListener(this);
        scaleAnimator.start();
        invalidate();
    }

    @Override
    public final void drawIcon(Canvas canvas, Rect rect) {
        final float scale =
                ((Float) scaleAnimator.getAnimatedValue()).floatValue();
        final boolean enlarge = scale > 1.0f;
        // The canvas is only saved and scaled when the scale is above 1.0. It is restored before
        // the children are drawn, so only the background and mask grow.
        final int saveCount = enlarge ? canvas.save() : -1;

        if (enlarge)
            canvas.scale(scale, scale,
                    rect.exactCenterX(),
                    rect.exactCenterY());

        drawBackground(canvas, rect, 1.0f);

        // The mask is drawn with the tint set by applyStyle.
        maskProvider.getMask(rect.width(), cornerRadius)
                .draw(canvas, rect.left, rect.top, tint, false);

        if (enlarge) canvas.restoreToCount(saveCount);

        // Up to four children are drawn in a 2x2 grid.
        for (int i = 0, count = slots.size(); i < count; ++i) {
            final int row = i / 2;
            final int column = i % 2;

            final int left =
                    rect.left + padding;

            final int top =
                    rect.top + padding;

            final int elementStep = (gap + slotSize);

            // With padding 10, gap 4 and slotSize 38, the columns start at rect.left + 10 and
            // rect.left + 52, and the right column ends 10px from a 100px-wide edge.
            final int translatedLeft = left + column * (gap + slotSize);
            final int translatedTop = top + row * elementStep;

            // Slot content is drawn at full size and shrunk by slotSize / rect.width(). With a
            // 100px rect and 38px slots, a 100px thumbnail shrinks to 38px.
            float scaleF = (float) slotSize / rect.width();
            final int save = canvas.save();
            canvas.translate(translatedLeft, translatedTop);
            canvas.scale(scaleF, scaleF);

            final FolderItemSlot slot =
                    (FolderItemSlot) slots.get(i);

            if (slot.icon != null)
                slot.icon.draw(
                        canvas,
                        0, 0,
                        slot.thumbSize, slot.thumbSize);
            else {
                final TextAvatarDrawable placeholder_ = slot.placeholder;
                if (placeholder_ != null)
                    placeholder_.drawContent(canvas);
            }

            canvas.restoreToCount(save);
        }
    }

    @Override
    public final void onFavoriteEvent(FavoriteItem item, FavoriteItem.FavoriteEvent ev) {
        // A title change updates only the label. Adding, moving or removing children rebuilds the
        // slots and forces their thumbnails to load again.
        if (ev == FavoriteItem.FavoriteEvent.TITLE_CHANGED) {
            updateTitle();
        } else if (ev == FavoriteItem.FavoriteEvent.FAVORITE_ADDED
                || ev == FavoriteItem.FavoriteEvent.FAVORITE_MOVED
                || ev == FavoriteItem.FavoriteEvent.FAVORITE_REMOVED) {
            updateThumbnails(true);
        }
    }

    @Override
    public final void onFavoriteRemoved(FavoriteItem item) {
    }

    @Override
    public final void refreshIcon(boolean showUrl) {
        if (folder == null) return;
        // Not forced, so slots whose icon size has not changed keep their current thumbnails.
        updateThumbnails(false);
    }

    @Override
    public final void applyStyle(FavoriteItemStyle layoutParams) {
        super.applyStyle(layoutParams);
        // The resolved tint colors the mask drawn in drawIcon.
        tint = layoutParams.tintColor.resolve(getContext());
        invalidate();
    }
}
