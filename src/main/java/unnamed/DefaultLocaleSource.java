package unnamed;

import android.os.LocaleList;

/** Gives the system's current locale list, read afresh on each call. */
public final class DefaultLocaleSource implements Provider4<LocaleSource> {
    @Override
    public final LocaleSource get() {
        return new LocaleListWrapper(LocaleList.getDefault());
    }
}
