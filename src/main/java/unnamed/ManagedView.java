package unnamed;

/** A view of the app's own base classes (BaseFrameLayout); it adds no members. */
public interface ManagedView {
}
