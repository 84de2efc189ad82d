package unnamed;

/**
 * One live score update, as a LiveScoreView receives it (DispatchCallback9 kind 6). Its callers
 * read nothing from it.
 */
public final class ScoreData {
}
