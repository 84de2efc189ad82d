/*
 * Groups six category-related lists into one value passed as a single object. Each list is stored
 * by reference as given, so it is not copied, may be null, and changes made through other
 * references show here.
 */
package unnamed;

import java.util.List;

public final class CategoryLists {
  public final List<CategoryItem> firstItems;
  public final List<CategoryItem> secondItems;
  public final List<CategorySection> thirdItems;
  public final List<BookmarkEntry> fourthItems;
  public final List<CachedEndpoint> fifthItems;
  public final List<CategoryShortcut> sixthItems;

  public CategoryLists(
      List<CategoryItem> firstItems,
      List<CategoryItem> secondItems,
      List<CategorySection> thirdItems,
      List<BookmarkEntry> fourthItems,
      List<CachedEndpoint> fifthItems,
      List<CategoryShortcut> sixthItems) {
    this.firstItems = firstItems;
    this.secondItems = secondItems;
    this.thirdItems = thirdItems;
    this.fourthItems = fourthItems;
    this.fifthItems = fifthItems;
    this.sixthItems = sixthItems;
  }
}
