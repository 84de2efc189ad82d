package unnamed;

/**
 * A feedback reason offered for a news article: its id, the text shown (empty for a free-text
 * reason), a hint describing it and its kind.
 */
public final class ArticleEntry {
    public final String id;
    public final String title;
    public final String description;
    public final String kind;

    public ArticleEntry(String id, String title, String kind) {
        this(id, title, null, kind);
    }

    public ArticleEntry(String id, String title, String description, String kind) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.kind = kind;
    }
}
