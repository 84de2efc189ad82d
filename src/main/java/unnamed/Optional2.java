package unnamed;

/**
 * Common base of the real-valued distributions (Circle is the normal one); it carries no state of its own.
 */
public abstract class Optional2 {

    protected Optional2() {
    }
}
