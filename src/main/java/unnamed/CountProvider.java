package unnamed;

/** Something that can tell how many items it has. */
public interface CountProvider {
    int getCount();
}
