/*
 * Copies the image at the source URI into the storage directory and decodes a reduced copy to
 * choose a color. It then writes an entry file holding the id, the file name and that color, and
 * returns the entry. The result is null if the directory cannot be created, or if the copy, the
 * decode or the entry write fails. The mapped argument is cast to Uri but not otherwise read.
 */
package unnamed;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.palette.graphics.Palette;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;

public final class WallpaperImporter implements Mapper {
    public final WallpaperStorage storage;
    public final ContentResolver resolver;
    public final Uri source;

    public WallpaperImporter(WallpaperStorage storage, ContentResolver resolver, Uri source) {
        this.storage = storage;
        this.resolver = resolver;
        this.source = source;
    }

    @Override
    public final Object apply(Object obj) {
        ContentResolver resolver = this.resolver;
        Uri source = this.source;
        Uri uri = (Uri) obj;
        WallpaperStorage storage = this.storage;
        File directory = storage.directory;
        WallpaperStorage.Entry result = null;

        // The work runs only if the directory exists or mkdirs manages to create it.
        if (directory.exists() || directory.mkdirs()) {
            // One millisecond timestamp names both the id and the image file, so 12345 gives
            // "FILE_user_wallpaper_12345" and "user_image_12345".
            String timestamp = Long.toString(System.currentTimeMillis());
            String id = Strings.concat("FILE_user_wallpaper_", timestamp);
            String fileName = Strings.concat("user_image_", timestamp);
            File file = new File(directory, fileName);

            //  copy the picked image into the wallpaper directory.
            boolean copied;
            // Try-with-resources closes both streams. An IOException from opening, reading or
            // writing, including a missing source, lands in the catch.
            try (InputStream in = resolver.openInputStream(source);
                 OutputStream out = new FileOutputStream(file)) {
                HashSet knownFiles = FileUtils.KNOWN_FILES;
                byte[] buffer = new byte[4096];
                while (true) {
                    int read = in.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    out.write(buffer, 0, read);
                }
                copied = true;
            } catch (IOException e) {
                // The partly written file is removed, so a failed copy leaves nothing behind.
                file.delete();
                copied = false;
            }

            if (copied) {
                Bitmap.Config defaultConfig = WallpaperBitmaps.CONFIG;
                BitmapFactory.Options options = new BitmapFactory.Options();
                Bitmap.Config config = options.inPreferredConfig = WallpaperBitmaps.DECODE_CONFIG;
                // The first decode only fills outWidth and outHeight without allocating pixels;
                // the flag is cleared again before the real decode.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getPath(), options);
                options.inJustDecodeBounds = false;
                int outHeight = options.outHeight;

                //  downsample large images, a small bitmap is enough to pick the color.
                if (outHeight > 64 || options.outWidth > 64) {
                    float size = 64;
                    // Taking the smaller ratio keeps both sides near or above 64. For 640x480,
                    // round(480/64)=8 and round(640/64)=10, so the factor is 8 and the result is
                    // 80x60. For 100x10 the factor is 0, which BitmapFactory treats as 1.
                    options.inSampleSize = Math.min(Math.round(outHeight / size), Math.round(options.outWidth / size));
                }

                Bitmap decoded = BitmapFactory.decodeFile(file.getPath(), options);
                Bitmap converted;
                if (decoded == null) {
                    converted = null;
                } else {
                    // The decoded bitmap is recycled only when convert returned a different
                    // bitmap, so the one still in use is never freed.
                    converted = WallpaperBitmaps.convert(decoded, config);
                    if (converted != decoded) {
                        decoded.recycle();
                    }
                }

                WallpaperBitmaps.Colors colors;
                if (converted != null) {
                    Palette.Builder builder = new Palette.Builder(converted);
                    builder.clearFilters();
                    // An area of 4096 equals 64x64 pixels; setting it drops the maximum dimension.
                    builder.resizeBitmapArea(4096);
                    Palette palette = builder.generate();
                    // The top-left pixel is the fallback color when the palette finds no dominant
                    // swatch.
                    int pixel = converted.getPixel(0, 0);
                    Palette.Swatch swatch = palette.getDominantSwatch();
                    int color = swatch != null ? swatch.getRgb() : pixel;
                    colors = new WallpaperBitmaps.Colors(color);
                } else {
                    colors = null;
                }

                WallpaperStorage.Entry entry;
                if (colors == null) {
                    entry = null;
                } else {
                    entry = new WallpaperStorage.Entry(id, file.getName(), colors.color);
                }

                if (entry != null) {
                    // The entry is stored as UTF-8 text from toString in a file chosen by id. If
                    // the write fails, that file is deleted and the result stays null.
                    File entryFile = storage.getEntryFile(id);
                    try {
                        FileUtils.writeBytes(entryFile, entry.toString().getBytes(StandardCharsets.UTF_8));
                        result = entry;
                    } catch (IOException e) {
                        entryFile.delete();
                    }
                }
            }
        }
        return result;
    }



}
