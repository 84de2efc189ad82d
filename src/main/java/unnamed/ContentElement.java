package unnamed;

/** Vector animation content (ContentItem) that a path provider is. */
public interface ContentElement extends ContentItem {
}
