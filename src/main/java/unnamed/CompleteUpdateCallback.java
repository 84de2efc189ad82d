package unnamed;

/** Told the answer of AppUpdateService.completeUpdate (sent to the service as its binder). */
public abstract class CompleteUpdateCallback extends AppUpdateCallbackBase {
}
