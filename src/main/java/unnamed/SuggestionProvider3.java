package unnamed;

import com.opera.android.downloads.DownloadItem;

/**
 * A download item of a kind given by an int type (YandexUrlChecker checks the URLs of types 1 and
 * 3). The C3 class for YandexUrlChecker's misfit SuggestionProvider token.
 */
public abstract class SuggestionProvider3 implements DownloadItem {
    public int type;
}
