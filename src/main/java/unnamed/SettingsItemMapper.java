/*
 * Maps each setting key to a language list item. The item is marked as chosen when the key equals
 * the fragment's current language at the moment of mapping, so a later language change needs a
 * fresh mapping.
 */
package unnamed;

import android.content.Context;

import com.opera.android.settings.LanguageChoiceFragment;

public final class SettingsItemMapper implements Mapper {
    public final LanguageChoiceFragment.LanguageAdapter adapter;
    public final Context context;

    public SettingsItemMapper(LanguageChoiceFragment.LanguageAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public final Object apply(Object item) {
        SettingKey key = (SettingKey)item;
        return new LanguageChoiceFragment.LanguageItem(context, key, key.equals(adapter.fragment.currentLanguage));
    }
}
