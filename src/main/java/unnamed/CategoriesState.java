package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The news categories a backend offers (all) and the ones the user has selected. */
public final class CategoriesState {
    public final List<NewsCategory> all;
    public final ArrayList<NewsCategory> selected;

    public CategoriesState(List<NewsCategory> all, ArrayList<NewsCategory> selected) {
        this.all = all;
        this.selected = selected;
    }
}
