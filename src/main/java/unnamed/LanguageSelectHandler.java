package unnamed;

import android.view.MenuItem;

/** Picks a language from the translation menu: it becomes the selected one and the callback is told. */
public final class LanguageSelectHandler implements MenuItem.OnMenuItemClickListener {
    public final TranslationMenuPresenter presenter;
    public final TranslationMenuPresenter.LanguageItem item;

    public LanguageSelectHandler(TranslationMenuPresenter presenter, TranslationMenuPresenter.LanguageItem item) {
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        presenter.selectedItem = item.language;
        if (presenter.callback != null) {
            presenter.callback.onResult2(item.language);
        }
        return true;
    }
}
