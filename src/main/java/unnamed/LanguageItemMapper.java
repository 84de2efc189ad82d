package unnamed;

import com.google.common.base.Function;

/**
 * Turns a translation language into the translation menu's row for it, its display name resolved
 * with the presenter's context.
 */
public final class LanguageItemMapper implements Function<SettingKey, TranslationMenuPresenter.LanguageItem> {
    public final TranslationMenuPresenter presenter;

    public LanguageItemMapper(TranslationMenuPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final TranslationMenuPresenter.LanguageItem apply(SettingKey language) {
        return new TranslationMenuPresenter.LanguageItem(presenter.context, language);
    }
}
