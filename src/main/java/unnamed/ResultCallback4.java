package unnamed;

/**
 * What an activity result is handed to (ActivityResultForwarder's callback). C3: the first-commit
 * ResultCallback is a final task-result listener, while ActivityResultForwarder stores a
 * ResultCallbacks.Adapter under this type. It names no methods of its own.
 */
public interface ResultCallback4 {
}
