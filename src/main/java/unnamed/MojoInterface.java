package unnamed;

/** A handle of the engine's message system. */
public interface MojoInterface {
}
