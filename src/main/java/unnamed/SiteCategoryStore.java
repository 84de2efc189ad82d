package unnamed;

import java.util.HashMap;

/**
 * The categories of the pages the user visits: how often each page category (from the committed
 * URL) and each matched block-list category was seen, and the last site category id the native
 * lookup gave (PageCategoryTracker, SiteCategoryListener).
 */
public final class SiteCategoryStore {
    public final HashMap<String, Integer> urlCategories = new HashMap<>();
    public final HashMap<String, Integer> matchedCategories = new HashMap<>();
    /** -1 until a lookup gives a category. */
    public int category = -1;

    public synchronized void recordUrl(String category) {
        count(urlCategories, category);
    }

    public synchronized void recordCategory(String category) {
        count(matchedCategories, category);
    }

    public synchronized void setCategory(int category) {
        this.category = category;
    }

    private static void count(HashMap<String, Integer> counts, String key) {
        if (key == null) {
            return;
        }
        Integer n = counts.get(key);
        counts.put(key, n == null ? 1 : n + 1);
    }
}
