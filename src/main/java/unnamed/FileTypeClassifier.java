package unnamed;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Sorts a download into a category by its MIME type, or by its file name's extension when the
 * type says nothing specific.
 */
public final class FileTypeClassifier {
    /** The categories, in the order the download types are derived from. */
    public enum Category {
        AUDIO,
        AUDIO_PLAYLIST,
        VIDEO,
        VIDEO_STREAM,
        VIDEO_PLAYLIST,
        APK,
        DOCUMENT,
        HTML,
        PDF,
        IMAGE,
        ARCHIVE,
        OTHER,
        TEXT
    }

    private static FileTypeClassifier instance;

    private final Map<String, Category> byExtension = new HashMap<>();

    private FileTypeClassifier() {
        put(Category.AUDIO, "mp3", "m4a", "aac", "ogg", "oga", "opus", "wav", "flac", "amr", "mid", "midi", "wma");
        put(Category.AUDIO_PLAYLIST, "m3u", "pls");
        put(Category.VIDEO, "mp4", "m4v", "webm", "mkv", "3gp", "avi", "mov", "wmv", "flv", "ts");
        put(Category.VIDEO_STREAM, "m3u8", "mpd");
        put(Category.APK, "apk");
        put(Category.DOCUMENT, "doc", "docx", "xls", "xlsx", "ppt", "pptx", "odt", "ods", "odp", "rtf", "epub");
        put(Category.HTML, "html", "htm", "xhtml", "mht", "mhtml");
        put(Category.PDF, "pdf");
        put(Category.IMAGE, "jpg", "jpeg", "png", "gif", "webp", "bmp", "svg", "heic", "heif");
        put(Category.ARCHIVE, "zip", "rar", "7z", "tar", "gz", "tgz", "bz2", "xz");
        put(Category.TEXT, "txt", "csv", "json", "xml", "log", "md");
    }

    private void put(Category category, String... extensions) {
        for (String e : extensions) {
            byExtension.put(e, category);
        }
    }

    public static synchronized FileTypeClassifier getInstance() {
        if (instance == null) {
            instance = new FileTypeClassifier();
        }
        return instance;
    }

    public Category classify(String mimeType, String fileName) {
        String mime = mimeType == null ? "" : mimeType.toLowerCase(Locale.ROOT);
        if (mime.equals("application/vnd.android.package-archive")) {
            return Category.APK;
        } else if (mime.equals("application/pdf")) {
            return Category.PDF;
        } else if (mime.equals("text/html") || mime.equals("application/xhtml+xml") || mime.equals("multipart/related")) {
            return Category.HTML;
        } else if (mime.equals("application/x-mpegurl") || mime.equals("application/vnd.apple.mpegurl")
                || mime.equals("application/dash+xml")) {
            return Category.VIDEO_STREAM;
        } else if (mime.startsWith("audio/")) {
            return mime.endsWith("mpegurl") ? Category.AUDIO_PLAYLIST : Category.AUDIO;
        } else if (mime.startsWith("video/")) {
            return Category.VIDEO;
        } else if (mime.startsWith("image/")) {
            return Category.IMAGE;
        } else if (mime.startsWith("text/")) {
            return Category.TEXT;
        }
        Category byName = byExtension.get(FileUtils.getFileExtension(fileName));
        return byName != null ? byName : Category.OTHER;
    }
}
