package unnamed;

/** Something that tells windows apart (WindowToken compares them by WindowId). */
public interface WindowTokenSource {
}
