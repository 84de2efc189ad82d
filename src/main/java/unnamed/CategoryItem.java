package unnamed;

/**
 * A page of the news feed for one news category (NewsFeed mode). The category can be replaced by
 * an updated one with the same id, which keeps the page.
 */
public class CategoryItem extends LocationItem {
    public Category category;

    public CategoryItem(Category category) {
        super(category.id);
        this.category = category;
    }

    @Override
    public String getTitle() {
        return category.name;
    }
}
