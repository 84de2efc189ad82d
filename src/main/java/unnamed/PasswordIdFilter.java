package unnamed;

import java.util.function.Predicate;

/** Passes the saved password entries with the given id. */
public final class PasswordIdFilter implements Predicate<FilterItem> {
    public final int id;

    public PasswordIdFilter(int id) {
        this.id = id;
    }

    @Override
    public final boolean test(FilterItem item) {
        return item.id == this.id;
    }
}
