package unnamed;

/** Something that wraps a delegate (DelegatingWrapper); it adds no members of its own. */
public interface Wrapper2 {
}
