/*
 * Tests feed items in one of three ways chosen by type. Type 0 matches a CategoryItem whose
 * category equals argument, type 1 defers to the Filter2 held in argument, and any other type
 * checks whether value is an instance of the Class in argument.
 */
package unnamed;

public final class FilterPredicate2 implements Predicate2 {
    public final Object argument;
    public final int type;

    public FilterPredicate2(Object argument, int type) {
        this.type = type;
        this.argument = argument;
    }

    @Override
    public final boolean apply(Object value) {
        boolean retValue;
        switch (this.type) {
            case 0: {
                FeedItem item = (FeedItem) value;
                retValue = item instanceof com.opera.android.feed.CategoryItem
                        && ((com.opera.android.feed.CategoryItem) item).category.equals(this.argument);

                break;
            }
            case 1: {
                retValue = ((Filter2) this.argument).test(value);

                break;
            }
            default: {
                retValue = ((Class) this.argument).isInstance((FeedItem) value);
            }
        }

        return retValue;
    }
}
