package com.opera.android.media;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;

import com.browser.operb.R;

import unnamed.RtlGravityDrawable;
import unnamed.ThemeColors;

/** The drawables a player screen shows in place of a video: the item's artwork or a placeholder. */
public final class ArtworkDrawables {
    /** Shape 1 draws the artwork with rounded corners, any other shape square. */
    public static final int SHAPE_ROUNDED = 1;

    /** How a player screen shows artwork: its size (px), its shape and whether it fills the view. */
    public static final class Config {
        public final float artworkSize;
        public final int artworkShape;
        public final boolean fillBounds;

        public Config(float artworkSize, int artworkShape, boolean fillBounds) {
            this.artworkSize = artworkSize;
            this.artworkShape = artworkShape;
            this.fillBounds = fillBounds;
        }

        /** The player views' default: rounded artwork of media_player_artwork_size, centred. */
        public static Config fromResources(Resources resources) {
            return new Config(resources.getDimensionPixelSize(R.dimen.media_player_artwork_size), SHAPE_ROUNDED, false);
        }
    }

    /** The artwork bitmap, centre-cropped into a size x size square of the given shape. */
    public static final class ArtworkDrawable extends Drawable {
        public final int size;
        public final float cornerRadius;
        public final Bitmap bitmap;
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        private final Matrix matrix = new Matrix();

        public ArtworkDrawable(int shape, int size, Context context, Bitmap bitmap) {
            this.size = size;
            this.bitmap = bitmap;
            this.cornerRadius = shape == SHAPE_ROUNDED ? 8 * context.getResources().getDisplayMetrics().density : 0;
            paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            float scale = Math.max(bounds.width() / (float) bitmap.getWidth(), bounds.height() / (float) bitmap.getHeight());
            matrix.setScale(scale, scale);
            matrix.postTranslate(bounds.left + (bounds.width() - bitmap.getWidth() * scale) / 2,
                    bounds.top + (bounds.height() - bitmap.getHeight() * scale) / 2);
            paint.getShader().setLocalMatrix(matrix);
            canvas.drawRoundRect(new RectF(bounds), cornerRadius, cornerRadius, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }

    /**
     * A small copy of the artwork stretched over the whole view, which blurs it; dimAlpha (0-255)
     * darkens it.
     */
    public static final class BlurredBackgroundDrawable extends BitmapDrawable {
        public final int dimAlpha;

        public BlurredBackgroundDrawable(Bitmap bitmap, int dimAlpha) {
            super(null, bitmap);
            this.dimAlpha = dimAlpha;
            setFilterBitmap(true);
        }

        @Override
        public void draw(Canvas canvas) {
            super.draw(canvas);
            if (dimAlpha > 0) {
                canvas.drawARGB(dimAlpha, 0, 0, 0);
            }
        }
    }

    /**
     * The placeholder of an item without artwork: the audio (kinds 1, 3) or video (kinds 2, 4)
     * icon in the middle of a surface-coloured square of the artwork's size and shape. Kinds 3 and
     * 4 are the same items played on a cast device.
     */
    public static Drawable createPlaceholder(Context context, Config config, int kind) {
        int size = (int) config.artworkSize;
        Bitmap square = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        square.eraseColor(ThemeColors.getSurfaceColors(context).getDefaultColor());
        Drawable background = new ArtworkDrawable(config.artworkShape, size, context, square);
        Drawable icon = context.getDrawable(kind == 2 || kind == 4 ? R.drawable.ic_material_video : R.drawable.ic_material_audio);
        LayerDrawable placeholder = new LayerDrawable(new Drawable[] {background, new RtlGravityDrawable(icon, Gravity.CENTER, false)});
        return new RtlGravityDrawable(placeholder, config.fillBounds ? Gravity.FILL : Gravity.CENTER, false);
    }
}
