package unnamed;

/** A provider of the news settings' button binder (ComponentFactory reads it only when it builds something). */
public interface BinderProvider extends Provider4 {
}
