package unnamed;

/** A fragment that names its own back stack entry. */
public interface FragmentCustomTitle {
    String getBackStackTag();
}
