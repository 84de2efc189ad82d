package unnamed;

/**
 * The app update service's session: the connection to the update service the requests go through
 * (UpdateCallback releases it on each answer).
 */
public final class UpdateSession {
    public final ServiceBinder<AppUpdateService2> connection;

    public UpdateSession(ServiceBinder<AppUpdateService2> connection) {
        this.connection = connection;
    }
}
