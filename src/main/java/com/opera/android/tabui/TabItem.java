package com.opera.android.tabui;

import com.opera.android.browser.Tab;

import unnamed.ThumbnailImage;

/**
 * One tab in the tab gallery: its thumbnail (null while it is still loading: pending), the image
 * drawn until then, and its fade-in.
 */
public final class TabItem {

    /** The item's fade-in, as a fraction from 0 (transparent) to 1 (opaque). */
    public static final class Fade {
        public float fraction;

        public final void setFraction(float fraction) {
            this.fraction = fraction;
        }
    }

    /** The image the item draws. */
    public static final class ImageSlot {
        public ThumbnailImage image;

        public final void setImage(ThumbnailImage image) {
            this.image = image;
        }
    }

    public final TabThumbnailManager manager;
    public final Tab tab;
    public final TabGallery.ItemHost host;
    public final TabGallery.GalleryLayout layout;
    public final Fade alphaAnimator = new Fade();
    public final ImageSlot imageView = new ImageSlot();
    public ThumbnailImage thumbnail;
    /** Whether the item is on screen. */
    public boolean shown;
    /** Whether its thumbnail is still being loaded. */
    public boolean pending = true;
    /** Whether it must be drawn again. */
    public boolean dirty;

    public TabItem(TabThumbnailManager manager, Tab tab, TabGallery.ItemHost host, TabGallery.GalleryLayout layout) {
        this.manager = manager;
        this.tab = tab;
        this.host = host;
        this.layout = layout;
    }

    public final void setThumbnail(ThumbnailImage image) {
        thumbnail = image;
        pending = image == null;
    }

    /** Marks the item to be drawn again. */
    public final void refresh() {
        dirty = true;
    }
}
