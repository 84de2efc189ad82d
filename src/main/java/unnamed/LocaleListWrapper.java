/*
 * Adapts an Android LocaleList to the LocaleSource interface, forwarding each query, equality
 * check and hash to the wrapped list.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper implements LocaleSource {

    public final LocaleList localeList;

    /**
     * The argument must be a LocaleList; anything else throws ClassCastException here.
     */
    public LocaleListWrapper(Object v) {
        this.localeList = (LocaleList) v;
    }

    @Override
    public final String getTag() {
        return this.localeList.toLanguageTags();
    }

    @Override
    public final Object getRaw() {
        return this.localeList;
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares raw values, so obj must be a LocaleSource: a null throws NullPointerException
        // and another type throws ClassCastException, rather than returning false.
        Object other = ((LocaleSource) obj).getRaw();
        return this.localeList.equals(other);
    }

    @Override
    public final Locale get(int i) {
        return this.localeList.get(i);
    }

    @Override
    public final int hashCode() {
        return this.localeList.hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.localeList.isEmpty();
    }

    @Override
    public final int size() {
        return this.localeList.size();
    }

    @Override
    public final String toString() {
        return this.localeList.toString();
    }
}
