package unnamed;

/**
 * Names one news feed section. The backend keeps one section per key (compared by identity) and
 * each article remembers the key of the section it was loaded into.
 */
public class SectionKey {
}
