package unnamed;

/** What the page menu of a toolbar reads: whether the news feed shows. */
public interface MenuAnchorProvider extends NewsVisibilitySource {
}
