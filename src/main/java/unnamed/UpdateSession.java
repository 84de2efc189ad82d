package unnamed;

/**
 * The app update service's session of one package: the package the updates are asked for and the
 * connection to the update service the requests go through (UpdateCallback releases it on each
 * answer).
 */
public final class UpdateSession {
    public final String packageName;
    public final ServiceBinder<AppUpdateService2> connection;

    public UpdateSession(String packageName, ServiceBinder<AppUpdateService2> connection) {
        this.packageName = packageName;
        this.connection = connection;
    }
}
