/*
 * Produces a site icon drawable and passes it to a callback. With no URL, it draws a text avatar
 * coloured from the text's colour-table entry into an ARGB_8888 bitmap and delivers it at once.
 * Otherwise Picasso loads the URL, resized to fit a size-by-size box but never scaled up. The
 * result goes through a masked-icon callback built with the same context, size and text.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import com.opera.android.siteicons.URLColorTable;
import com.opera.api.Callback;

import java.io.File;

public final class SiteIcons {
  public static void loadIconInto(Context context, int size, String text, String url, Callback<Drawable> itemReadyCallback) {
    if (TextUtils.isEmpty(url)) {
      itemReadyCallback.onResult(createColorDrawable(context, text, size));
      return;
    }

    com.squareup.picasso.Picasso picasso = NetworkSetup.instance.picasso;
    // A leading slash marks a local path, which is loaded as a file URI. For example,
    // "/data/icon.png" becomes a file URI, and anything else is parsed as a URI.
    Uri parsedUri = url.startsWith("/") ? Uri.fromFile(new File(url)) : Uri.parse(url);

    com.squareup.picasso.RequestCreator requestCreator = picasso.load(parsedUri);
    requestCreator.resize(size, size);
    requestCreator.onlyScaleDown();
    requestCreator.into(new BitmapTarget(new MaskedIconCallback(context, size, text, itemReadyCallback)));
  }

  public static BitmapDrawable createColorDrawable(Context context, String text, int size) {
    int ch = URLColorTable.lookupColor(text);
    TextAvatarDrawable textAvatarDrawable = new TextAvatarDrawable(context, size, size, true, ch, IconLabels.labelFor(text));
    Resources resources = context.getResources();
    Bitmap.Config config = Bitmap.Config.ARGB_8888;
    // The bitmap uses the avatar's own width and height, both created from size.
    Bitmap bitmap = Bitmap.createBitmap(textAvatarDrawable.width, textAvatarDrawable.height, config);

    Canvas canvas = new Canvas(bitmap);
    textAvatarDrawable.drawContent(canvas);
    return new BitmapDrawable(resources, bitmap);
  }
}
