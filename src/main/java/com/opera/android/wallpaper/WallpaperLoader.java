/*
 * Loads the image behind a WallpaperStyle through Picasso and hands out drawables built from it.
 * The constructor calls getResult, which answers at once when a success is cached or when the
 * style has no path. Otherwise it queues the callback, and the completed load goes to a
 * WallpaperLoadCallback2 built on this loader. Drawables are held weakly so that forEachDrawable
 * can reach the live ones without keeping them in memory.
 */
package com.opera.android.wallpaper;

import J.N;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.opera.api.Callback;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import unnamed.BitmapTarget;
import unnamed.DrawableFactory;
import unnamed.ImageTransformation;
import unnamed.LoadOptions;
import unnamed.NetworkSetup;
import unnamed.UrlUtils;
import unnamed.WallpaperLoadCallback2;
import unnamed.WallpaperStyle;

public final class WallpaperLoader
{
  public Bitmap bitmap;
  public Result result;
  public boolean started;
  public boolean finished;
  public boolean failed;
  public final ArrayList drawables = new ArrayList<>();
  public final ArrayList callbacks = new ArrayList<>();
  public final WallpaperStyle style;
  public final Host storage;
  public final LoadOptions options;
  
  public WallpaperLoader(Host storage, WallpaperStyle style, Callback<Result> callback, LoadOptions options)
  {
    this.style = style;
    this.storage = storage;
    this.options = options;
    getResult(callback);
  }
  
  public final RoundedPreviewDrawable createDrawable(Context context, int radius)
  {
    // bitmap is still null if the load has not completed. The source's creator receives it as it
    // is.
    RoundedPreviewDrawable drawable = style.source.getBuilder().create(context, style, options, bitmap, radius, new DrawableFactory(this, 15));
    drawables.add(new WeakReference(drawable));
    return drawable;
  }
  
  public final void forEachDrawable(Callback<RoundedPreviewDrawable> callback)
  {
    ArrayList drawables = this.drawables;
    // Iterating over a copy lets cleared references be removed from the list during the loop.
    Iterator iterator = new ArrayList<>(drawables).iterator();
    while (iterator.hasNext()) {
      Reference reference = (WeakReference) iterator.next();
      RoundedPreviewDrawable drawable = (RoundedPreviewDrawable) reference.get();
      if (drawable == null) {
        drawables.remove(reference);
        continue;
      }
      callback.onResult(drawable);
    }
  }
  
  public final void getResult(Callback<Result> callback)
  {
    Result result = this.result;
    if (result instanceof Result.Success) {
      callback.onResult(result);
      return;
    }
    WallpaperStyle style = this.style;
    if (style.path == null) {
      // A style without a path needs no image, so success is reported at once and cached for later
      // calls.
      callback.onResult(this.result = new Result.Success(this));
      return;
    }
    ArrayList callbacks = this.callbacks;
    callbacks.add(callback);
    // Only the first pending callback starts a load.
    if (callbacks.size() > 1) {
      return;
    }
    WallpaperLoadCallback2 loadCallback = new WallpaperLoadCallback2(this, 10);
    // Loading requires the storage to be a WallpaperValidator.
    WallpaperValidator wallpaperStorage = (WallpaperValidator) storage;
    String[] schemes = UrlUtils.SCHEMES;
    String path = style.path;
    Uri uri;
    // Paths for which N.Mhbidx2d returns 3 are parsed as URIs. Any other path is resolved as a
    // file inside the validator's directory.
    if (N.Mhbidx2d(path) == 3) {
      uri = Uri.parse(path);
    } else {
      uri = Uri.fromFile(new File(wallpaperStorage.file, path));
    }
    LoadOptions options = this.options;
    boolean simple = options.simple;
    int height = options.height;
    int width = options.width;
    // Simple loads are cropped to exactly width by height. Otherwise the image must fit inside a
    // square of the larger side with its aspect kept: 972x2008 gives a bound of 2008x2008.
    // onlyScaleDown leaves smaller images at their own size.
    if (simple) {
      com.squareup.picasso.Picasso picasso = NetworkSetup.shared.picasso;
      com.squareup.picasso.RequestCreator request = picasso.load(uri);
      request.transform(ImageTransformation.DEFAULT);
      request.resize(width, height);
      request.centerCrop();
      request.onlyScaleDown();
      request.config(wallpaperStorage.decodeConfig);
      request.into(new BitmapTarget(loadCallback));
    } else {
      int maxSize = Math.max(width, height);
      com.squareup.picasso.Picasso picasso = NetworkSetup.shared.picasso;
      picasso.load(uri).resize(maxSize, maxSize).centerInside().onlyScaleDown()
          .config(wallpaperStorage.decodeConfig).into(new BitmapTarget(loadCallback));
    }
  }
  
  public interface Host
  {}
}
