package unnamed;

/**
 * A fragment that names its own back-stack entry: the tag it is added and popped under.
 */
public interface TagProvider {
    String getFragmentTag();
}
