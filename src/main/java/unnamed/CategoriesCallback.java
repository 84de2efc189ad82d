package unnamed;

import java.util.ArrayList;

/**
 * Hears the category list the news API answered (CategoriesResponseHandler): the list's version
 * and its categories, or null categories when the request failed.
 */
public interface CategoriesCallback {
    void onCategoriesLoaded(String version, ArrayList<NewsCategory> categories);
}
