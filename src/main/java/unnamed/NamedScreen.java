package unnamed;

/** A screen shown under a fixed name: the key its back stack entry is known by. */
public interface NamedScreen {
    String getPreferenceKey();
}
