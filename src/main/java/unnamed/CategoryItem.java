package unnamed;

/** A news category shown as a page of the start page; the same item by the category's id. */
public final class CategoryItem extends LocationItem {
    public final String id;
    /** The latest form of the category (its name can change); its id stays. */
    public Category category;

    public CategoryItem(Category category) {
        this.id = category.id;
        this.category = category;
    }

    public CategoryItem(String id, String name) {
        this(new Category(id, name, (String) null));
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof CategoryItem && id.equals(((CategoryItem) obj).id);
    }

    @Override
    public final int hashCode() {
        return id.hashCode();
    }
}
