package com.opera.android.downloads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.NoCopySpan;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.format.DateUtils;

import com.browser.operb.R;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ContextDrawables;
import unnamed.DrawableUtils;
import unnamed.DrawableUtils2;
import unnamed.FileTypeClassifier;
import unnamed.FileUtils;
import unnamed.ThemeAttributes2;

/**
 * Contains utility methods for downloads package.
 */
public final class DownloadUtils {
    /**
     * PDF, DOCUMENT and HTML share one icon. DOCUMENT and HTML also share one color.
     */
    public enum FileType {
        GENERIC(R.drawable.ic_material_file, R.color.download_type_generic),
        AUDIO(R.drawable.ic_material_audio, R.color.download_type_audio),
        VIDEO(R.drawable.ic_material_video, R.color.download_type_video),
        IMAGE(R.drawable.ic_material_image, R.color.download_type_image),
        APK(R.drawable.ic_material_apk, R.color.download_type_apk),
        PDF(R.drawable.ic_material_document, R.color.download_type_pdf),
        DOCUMENT(R.drawable.ic_material_document, R.color.download_type_doc),
        HTML(R.drawable.ic_material_document, R.color.download_type_doc),
        ARCHIVE(R.drawable.ic_material_archive, R.color.download_type_archive);

        public final int iconRes;
        public final int colorRes;

        FileType(int iconRes, int colorRes) {
            this.iconRes = iconRes;
            this.colorRes = colorRes;
        }

        public Drawable getTintedIcon(Context context) {
            Drawable icon = DrawableUtils2.getDrawable(context, iconRes);
            DrawableUtils.tintDrawable(icon, Color.WHITE);
            return icon;
        }

        public int getColor(Context context) {
            int defaultColor = colorRes;
            // GENERIC takes its color from the theme attribute, with colorRes as the fallback. All
            // other types use their fixed color resource.
            if (this == GENERIC) {
                return ThemeAttributes2.resolveColor(context,
                        R.attr.downloadTypeColorGeneric, defaultColor);
            } else {
                return ContextDrawables.impl.getColor(context, defaultColor);
            }
        }

        public Drawable getIcon(Context context) {
            int color = getColor(context);
            Drawable background = DrawableUtils2.getDrawable(context, R.drawable.circle_40);
            // mutate() keeps this color filter from affecting other drawables loaded from
            // circle_40.
            background.mutate()
                    .setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
            return background;
        }
    }

    /**
     * 10 hours is 36,000,000 ms. Estimates at or above this show a fixed string.
     */
    public static final long MAX_TIME_LEFT_MILLIS = TimeUnit.HOURS.toMillis(10);
    /**
     * Matches control characters, backslash, slash, ?, *, :, |, <, > and double quote.
     */
    public static final Pattern ILLEGAL_FILENAME_CHARS = Pattern.compile("[\\p{Cntrl}\\\\/?*:|<>\"]");

    public static void scanMediaFile(Uri uri, Context context) {
        if (!FileUtils.isScannable(uri))
            return;

        try {
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            context.sendBroadcast(scanIntent);
        } catch (ActivityNotFoundException ex) {
            // Scanning is best effort.
        }
    }

    public static CharSequence formatTimeLeft(Context context, long timeLeft,
            boolean short_) {
        // A zero or negative estimate shows an ellipsis. Otherwise the result is a relative span
        // at one-second granularity, abbreviated when short_ is true.
        if (timeLeft <= 0) return "\u2026";
        if (timeLeft >= MAX_TIME_LEFT_MILLIS)
            return context.getResources().getString(R.string.maximal_time_left_downloads);
        return DateUtils.getRelativeTimeSpanString(
                System.currentTimeMillis() + timeLeft,
                System.currentTimeMillis(),
                DateUtils.SECOND_IN_MILLIS,
                short_ ? DateUtils.FORMAT_ABBREV_RELATIVE : 0
        );
    }

    /**
     * Returns {@code filename}, or, if a file of that name already exists in
     * {@code storageDir}, the first free name of the form "name-N.ext".
     */
    public static String uniqueFileName(Context context, Uri storageDir, String filename) {
        // For a non-file scheme, the directory is listed once through the content resolver. A file
        // scheme, or a null listing, checks existence on the file system instead.
        HashMap<?, ?> fileMap = null;
        if (!storageDir.getScheme().equals("file")) {
            fileMap = DownloadManager2.listDirectory(context.getContentResolver(), storageDir);
        }
        if (fileMap == null ? new File(storageDir.getPath(), filename).exists() : fileMap.containsKey(filename)) {
            // The extension starts at the last dot, so "a.tar.gz" becomes "a.tar-1.gz". "README"
            // becomes "README-1", and ".bashrc" becomes "-1.bashrc".
            int dot = filename.lastIndexOf(".");

            if (dot < 0) {
                dot = filename.length();
            }

            String extension = filename.substring(dot);
            filename = filename.substring(0, dot) + "-";
            // Tries -1, -2 and so on, and returns the first name not taken. The loop has no upper
            // bound.
            for (int n = 0; ; ++n) {
                String testFileName = filename + (n + 1) + extension;

                if (fileMap == null ? new File(storageDir.getPath(), testFileName).exists() : fileMap.containsKey(testFileName)) {
                    continue;
                }

                return testFileName;
            }
        }

        return filename;
    }

    /**
     * Sanitizes {@code displayName} so that it is a valid filename on a file system.
     *
     * @param displayName desired filename.
     * @return sanitized valid filename.
     */
    public static SpannableStringBuilder sanitizeFileName(CharSequence displayName) {
        Matcher matcher = ILLEGAL_FILENAME_CHARS.matcher(displayName);
        // The builder's copy skips NoCopySpan spans, so they are copied over explicitly at their
        // original positions and flags.
        SpannableStringBuilder cleanFileName = new SpannableStringBuilder(displayName);
        if (displayName instanceof Spanned) {
            Spanned sp = (Spanned) displayName;
            Object[] spans = sp.getSpans(0, displayName.length(), Object.class);
            for (int i = 0; i < spans.length; i++) {
                Object tag = spans[i];
                if (tag instanceof NoCopySpan) {
                    int p = sp.getSpanStart(tag);
                    int e = sp.getSpanEnd(spans[i]);
                    int f = sp.getSpanFlags(spans[i]);
                    cleanFileName.setSpan(spans[i], p, e, f);
                }
            }
        }
        while (matcher.find()) {
            // Each illegal character becomes one "_", so the length never changes and matcher
            // offsets stay valid. For example, "a/b:c" becomes "a_b_c".
            cleanFileName.replace(matcher.start(), matcher.end(), "_");
        }

        return cleanFileName;
    }

    public static FileType typeFromCategory(
            FileTypeClassifier.Category category) {
        // Depends on the declaration order of Category. Ordinal 11 and any unlisted ordinal map to
        // GENERIC.
        switch (category.ordinal()) {
            case 0:
            case 1:
                return FileType.AUDIO;
            case 2:
            case 3:
            case 4:
                return FileType.VIDEO;
            case 5:
                return FileType.APK;
            case 6:
            case 12:
                return FileType.DOCUMENT;
            case 7:
                return FileType.HTML;
            case 8:
                return FileType.PDF;
            case 9:
                return FileType.IMAGE;
            case 10:
                return FileType.ARCHIVE;
            default:
                return FileType.GENERIC;
        }
    }

    public static FileType typeOf(DownloadItem2 download) {
        String fileName = DownloadManager2.getFileName(download);
        String mimeType = download.getMimeType();
        // Both the MIME type and the file name go to the classifier.
        return typeFromName(mimeType, fileName);
    }

    public static FileType typeFromName(String mimeType, String fileName) {
        FileTypeClassifier.Category category =
                FileTypeClassifier.getInstance().classify(mimeType, fileName);
        return typeFromCategory(category);
    }
}
