package unnamed;

/** The engine's message system, as the font loaders are handed it. */
public interface MojoCore {
}
