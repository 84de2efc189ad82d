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
    private final Set<String> sites = new LinkedHashSet<>();
    private boolean loadStarted;
    private boolean loaded;

    public SiteList(LanguageRepository2 repository) {
        this.repository = repository;
        this.executor = repository.databaseExecutor;
    }

    /** Reads the table; runs on the executor (Room does not query on the main thread). */
    private void load() {
        if (loaded) {
            return;
        }
        ArrayList stored = repository.getDatabase().getPrefsDao().getExcludedSites();
        synchronized (this) {
            for (Object url : stored) {
                sites.add((String) url);
            }
            loaded = true;
        }
    }

    /**
     * Answers from what is read so far; the first call starts reading the table on the executor,
     * so a site stored earlier counts once that read is done.
     */
    public synchronized boolean contains(String site) {
        if (!loadStarted) {
            loadStarted = true;
            executor.execute(this::load);
        }
        return sites.contains(site);
    }

    /** Runs on the executor (AddSiteTask). */
    public void add(String site) {
        load();
        synchronized (this) {
            if (sites.add(site)) {
                store();
            }
        }
    }

    /** Runs on the executor (RemoveSiteTask). */
    public void remove(String site) {
        load();
        synchronized (this) {
            if (sites.remove(site)) {
                store();
            }
        }
    }

    private void store() {
        List<String> list = new ArrayList<>(sites);
        repository.getDatabase().getPrefsDao().replaceExcludedSites(list);
    }
}
