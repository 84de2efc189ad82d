/*
 * Supplies one of four values chosen by kind, casting the source object to the type that case
 * needs. Kind 0 checks for vdex and odex files beside the app's install path, kind 1 lists
 * languages, kind 2 reads the night-mode theme setting, and any other kind reads the current state
 * value for a component's activity.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

import com.opera.android.settings.SettingsManager;

import java.io.File;

public final class CaseSupplier implements Provider4 {
    public final  int kind;

    public final Object source;

    public CaseSupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                File file = new File(new File(((Context) this.source).getApplicationInfo().sourceDir).getParentFile(), "oat/arm");
                return new Pair(Boolean.valueOf(new File(file, "base.vdex").exists()), Boolean.valueOf(new File(file, "base.odex").exists()));
            case 1:
                // The source is the LanguageRepository2 (BottomBarBase): the languages of its stored rules.
                LanguageRepository2 itemSource = (LanguageRepository2) this.source;
                // A null set is treated as empty, so the result is then an empty list.
                java.util.Set<LanguageEntryInfo> rules = itemSource.store.languages.getValue();
                return com.google.common.collect.ImmutableList.copyOf(com.google.common.collect.Iterables.transform(rules != null ? rules : java.util.Collections.<LanguageEntryInfo>emptySet(), new CaseFunction(itemSource, 1)));
            case 2:
                return ((SettingsManager) this.source).isNightModeSwitchTheme();
            default:
                return StateStore.from(((ComponentFactory) this.source).activity).current().value;
        }
    }
}
