package unnamed;

/** Told the answer of AppUpdateService.getAppUpdateInfo (sent to the service as its binder). */
public abstract class AppUpdateInfoCallback extends AppUpdateCallbackBase {
}
