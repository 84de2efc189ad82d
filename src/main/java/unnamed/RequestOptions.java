package unnamed;

/**
 * Reads messages of one type back from their encoded form (the parser a RequestSource message
 * hands out); no one reads through it yet.
 */
public interface RequestOptions {
}
