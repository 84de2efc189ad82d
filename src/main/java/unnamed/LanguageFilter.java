package unnamed;

import android.content.Context;

import com.opera.android.settings.LanguageChoiceFragment;

/**
 * Makes the rows of the all-languages list: each SettingKey becomes a LanguageItem, marked when it
 * is the current language, unless the suggested section is shown and already marks it there.
 */
public final class LanguageFilter implements Mapper {
    public final LanguageChoiceFragment.LanguageAdapter adapter;
    public final Context context;
    public final boolean suggestionsShown;

    public LanguageFilter(LanguageChoiceFragment.LanguageAdapter adapter, Context context, boolean suggestionsShown) {
        this.adapter = adapter;
        this.context = context;
        this.suggestionsShown = suggestionsShown;
    }

    @Override
    public final Object apply(Object item) {
        SettingKey key = (SettingKey) item;
        LanguageChoiceFragment fragment = adapter.fragment;
        boolean markedAbove = suggestionsShown && fragment.suggestedLanguages != null
                && fragment.suggestedLanguages.contains(key);
        return new LanguageChoiceFragment.LanguageItem(context, key,
                key.equals(fragment.currentLanguage) && !markedAbove);
    }
}
