package unnamed;

/** The base of PlaceholderSubclass; it declares no members. */
public class PlaceholderBase {
}
