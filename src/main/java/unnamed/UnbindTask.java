package unnamed;

/**
 * Unbinds a ServiceBinder from its service, on the binder's handler thread (ServiceBinder.unbind).
 * Nothing happens when no service is connected.
 */
public final class UnbindTask extends InstallTask {
    public final ServiceBinder<?> binder;

    public UnbindTask(ServiceBinder<?> binder) {
        this.binder = binder;
    }

    @Override
    public final void execute() {
        ServiceBinder<?> binder = this.binder;
        if (binder.service != null) {
            binder.serviceInfo.logMessage(4, "Unbind from service.", new Object[0]);
            binder.context.unbindService(binder.connection);
            binder.bound = false;
            binder.service = null;
        }
    }
}
