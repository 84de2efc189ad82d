package unnamed;

/** What the main menu's update tile acts on. */
public interface MenuTarget {
}
