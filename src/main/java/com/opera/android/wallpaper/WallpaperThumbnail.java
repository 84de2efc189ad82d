/*
 * Draws a wallpaper preview as a rounded rectangle filled with the style's vertical gradient.
 * Outside simple mode it also overlays the start_page_bg texture. ScaledBackground renders the
 * texture into an alpha-only bitmap, which is kept for the current bounds size and blended with
 * the gradient through an OVERLAY ComposeShader. If the texture cannot be made, the bare gradient
 * is drawn.
 */
package com.opera.android.wallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.browser.operb.R;

import unnamed.BitmapFactoryHelper;
import unnamed.DrawableFactory;
import unnamed.DrawableUtils2;
import unnamed.LoadOptions;
import unnamed.WallpaperStyle;

public final class WallpaperThumbnail
  extends RoundedPreviewDrawable
{
  /**
   * A constructor reference that matches WallpaperCreator's create signature. ThemeWallpaper
   * returns it as its builder.
   */
  public static final WallpaperSource.WallpaperCreator DRAWABLE_CREATOR = WallpaperThumbnail::new;
  public final Matrix gradientMatrix;
  public final Paint gradientPaint;
  public final Context context;
  public final LinearGradient unitGradient;
  public final LoadOptions options;
  public final int cornerRadius;
  public ScaledBackground cachedBackground;
  public ComposeShader composedShader;
  
  public WallpaperThumbnail(Context context, WallpaperStyle style, LoadOptions options, Bitmap bitmap, int radius, DrawableFactory factory)
  {
    super(style, bitmap, radius, factory);
    gradientMatrix = new Matrix();
    gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    this.context = context;
    // The gradient spans one unit of height and is stretched in drawContent, so it is built only
    // once per drawable.
    unitGradient = new LinearGradient(0.0F, 0.0F, 0.0F, 1.0F, style.topColor, style.bottomColor, Shader.TileMode.CLAMP);
    this.options = options;
    gradientPaint.setShader(unitGradient);
    cornerRadius = radius;
  }
  
  @Override
  public final void drawContent(Canvas canvas)
  {
    Rect rect = getBounds();
    Matrix matrix = gradientMatrix;
    // Scaling y by the bounds height stretches the unit gradient from y 0 to that height, for
    // example from 0 to 300 for a thumbnail 300 pixels tall.
    matrix.setScale(1.0F, rect.height());
    Shader shader = unitGradient;
    shader.setLocalMatrix(matrix);
    if (!options.simple)
    {
      int width = rect.width();
      int height = rect.height();
      int sdk = Build.VERSION.SDK_INT;
      Shader overlay = null;
      // The background texture is left out on Meizu devices running API 26 to 28.
      compose:
      if ((sdk < Build.VERSION_CODES.O) || (sdk > Build.VERSION_CODES.P) || (!"Meizu".equalsIgnoreCase(Build.MANUFACTURER)))
      {
        ScaledBackground background = cachedBackground;
        // A size change rebuilds the background and clears the composed shader, which still wraps
        // the old bitmap shader.
        if ((background == null) || (background.width != width) || (background.height != height))
        {
          Drawable drawable = DrawableUtils2.getDrawable(context, R.drawable.start_page_bg);
          if (drawable == null) {
            // A missing drawable leaves overlay null, so the plain gradient is drawn.
            break compose;
          }
          cachedBackground = new ScaledBackground(drawable, width, height);
          composedShader = null;
        }
        if (composedShader == null)
        {
          BitmapShader backgroundShader = cachedBackground.shader;
          if (backgroundShader != null) {
            composedShader = new ComposeShader(shader, backgroundShader, PorterDuff.Mode.OVERLAY);
          } else {
            composedShader = null;
          }
        }
        overlay = composedShader;
      }
      if (overlay != null) {
        shader = overlay;
      }
    }
    // The shader is set on every draw because the paint may still hold the one chosen on an
    // earlier draw.
    gradientPaint.setShader(shader);
    canvas.drawRoundRect(rect.left, rect.top, rect.right, rect.bottom, cornerRadius, cornerRadius, gradientPaint);
  }
  
  public static final class ScaledBackground
  {
    public final int width;
    public final int height;
    public final BitmapShader shader;
    
    public ScaledBackground(Drawable drawable, int width, int height)
    {
      this.width = width;
      this.height = height;
      int intrinsicWidth = drawable.getIntrinsicWidth();
      int intrinsicHeight = drawable.getIntrinsicHeight();
      BitmapShader bitmapShader;
      // A zero intrinsic size, or a zero scale from an empty target, leaves the shader null.
      if ((intrinsicHeight != 0) && (intrinsicWidth != 0))
      {
        float targetHeight = height;
        float sourceHeight = intrinsicHeight;
        float targetWidth = width;
        float sourceWidth = intrinsicWidth;
        // Taking the larger ratio makes the texture cover the target in both directions.
        float scale = Math.max(targetHeight / sourceHeight, targetWidth / sourceWidth);
        if (scale != 0.0F)
        {
          boolean downscale = scale <= 1.0F;
          // When upscaling, a smaller bitmap is drawn and the shader scales it up.
          if (!downscale)
          {
            // For example, a 500x500 texture and a 1000x2000 target give scale 4 and a 250x500
            // bitmap. The shader matrix then scales it back to 1000x2000.
            width = (int)(targetWidth / scale);
            height = (int)(targetHeight / scale);
          }
          Bitmap bitmap = BitmapFactoryHelper.createBitmap(width, height, Bitmap.Config.ALPHA_8);
          if (bitmap != null)
          {
            bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Canvas bitmapCanvas = new Canvas(bitmap);
            if (downscale)
            {
              // For example, a 1000x1000 texture drawn into a 300x600 target gives scale 0.6 and
              // bounds of 600x600.
              drawable.setBounds(0, 0, (int)(sourceWidth * scale), (int)(scale * sourceHeight));
            }
            else
            {
              drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
              Matrix matrix = new Matrix();
              matrix.setScale(scale, scale);
              bitmapShader.setLocalMatrix(matrix);
            }
            // Centers the texture horizontally and aligns it to the top. In the 0.6 example the
            // shift is (300 - 600) / 2 = -150.
            bitmapCanvas.translate((width - drawable.getBounds().width()) / 2.0F, 0.0F);
            drawable.draw(bitmapCanvas);
          }
          else
          {
            bitmapShader = null;
          }
        }
        else
        {
          bitmapShader = null;
        }
      }
      else
      {
        bitmapShader = null;
      }
      shader = bitmapShader;
    }
  }
}
