package unnamed;

/** An interface the engine calls through its message system. */
public interface MojoBinding {
}
