package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored translation preferences: each language's rule, and the sites never translated. The
 * replace steps clear a table and fill it anew; the generated DAO runs them in one transaction.
 */
public abstract class LanguagePrefsDaoBase {

    public abstract void clearExcludedSites();

    public abstract void clearLanguagePrefs();

    public abstract ArrayList getExcludedSites();

    public abstract ArrayList getLanguagePrefs();

    public abstract void insertExcludedSites(ArrayList list);

    public abstract void insertLanguagePrefs(List<LanguagePref> list);

    public void replaceExcludedSites(List<String> sites) {
        clearExcludedSites();
        insertExcludedSites(new ArrayList<>(sites));
    }

    public void replaceLanguagePrefs(List<LanguagePref> prefs) {
        clearLanguagePrefs();
        insertLanguagePrefs(prefs);
    }
}
