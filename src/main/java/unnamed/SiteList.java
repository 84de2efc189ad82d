package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * The sites never to be translated: the excluded_sites table of the translation database, read
 * once and written back whole after each change. Changes run on the repository's database
 * executor (RunnableTask2 kind 17 posts AddSiteTask / RemoveSiteTask to it).
 */
public final class SiteList {
    public final LanguageRepository2 repository;
    public final Executor executor;
    private Set<String> sites;

    public SiteList(LanguageRepository2 repository) {
        this.repository = repository;
        this.executor = repository.databaseExecutor;
    }

    private synchronized Set<String> sites() {
        if (sites == null) {
            sites = new LinkedHashSet<>();
            for (Object url : repository.getDatabase().getPrefsDao().getExcludedSites()) {
                sites.add((String) url);
            }
        }
        return sites;
    }

    public synchronized boolean contains(String site) {
        return sites().contains(site);
    }

    public synchronized void add(String site) {
        if (sites().add(site)) {
            store();
        }
    }

    public synchronized void remove(String site) {
        if (sites().remove(site)) {
            store();
        }
    }

    private void store() {
        List<String> list = new ArrayList<>(sites);
        repository.getDatabase().getPrefsDao().replaceExcludedSites(list);
    }
}
