/*
 * Decides whether a download item's URL host is one of a fixed set of domains. Only
 * SuggestionProvider3 items of type 1 or 3 are checked, and any other item gives false.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import com.opera.android.downloads.DownloadItem;

public final class YandexUrlChecker
{
    /**
     * Hosts are matched with HashSet.contains, so only a string exactly equal to an entry counts.
     */
    public static final HashSet yandexDomains = new HashSet(Arrays.asList(new String[] {
        "yandex.by", "yandex.com", "yandex.com.tr", "yandex.kz", "yandex.net", "yandex.ru", "yandex.ua", "yandex.uz", "ya.ru"
    }));

    public static boolean isYandexUrl(DownloadItem downloaditem)
    {
        if(!(downloaditem instanceof SuggestionProvider3))
            return false;
        int type = ((SuggestionProvider3)downloaditem).type;
        if(type == 0)
            throw null;
        if(type != 1 && type != 3)
            return false;
        String url = downloaditem.getUrl();
        String[] schemes = UrlConstants.schemes;
        return yandexDomains.contains(UrlUtils.extractHost(url));
    }

}
