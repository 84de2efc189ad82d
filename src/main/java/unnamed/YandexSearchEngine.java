package unnamed;

/**
 * A search engine whose host is a yandex domain (SearchEngineDatabase and
 * SuggestionProvider2.ProviderFactory pick it by host label). Its suggestions come in the plain
 * suggestion list form that SuggestionProvider2's default strategy reads.
 */
public final class YandexSearchEngine extends SuggestionProvider2 {
    public YandexSearchEngine(String title, String urlTemplate, String iconPath, String suggestUrl, int type) {
        super(title, urlTemplate, iconPath, suggestUrl, type);
    }
}
