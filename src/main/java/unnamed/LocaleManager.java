package unnamed;

import java.util.Objects;

/**
 * The start page's news locale: the edition of the news page source (PageSource.getSnapshot()),
 * followed for as long as the manager lives. Listeners hear of each change; locale is null while
 * no edition is known (readers fall back to the default locale).
 */
public final class LocaleManager implements PageSource.Listener {
    public final ListenerList<Listener> listeners = new ListenerList<>();
    public final PageSource source;
    public LocaleInfo locale;

    public interface Listener {
        void onLocaleChanged(LocaleInfo locale);
    }

    public LocaleManager(PageSource source) {
        this.source = source;
        source.addListener(this);
        this.locale = LocaleInfo.of(source.getSnapshot());
    }

    @Override
    public final void onPagesChanged() {
        LocaleInfo current = LocaleInfo.of(source.getSnapshot());
        if (Objects.equals(current, locale)) {
            return;
        }
        locale = current;
        for (Listener listener : listeners) {
            listener.onLocaleChanged(current);
        }
    }
}
