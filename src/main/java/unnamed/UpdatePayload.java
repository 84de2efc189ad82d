package unnamed;

/** What one update carries to its UpdateHandler (RunnableTask2 kind 14). No caller reads its parts. */
public final class UpdatePayload {
}
