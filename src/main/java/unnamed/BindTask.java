package unnamed;

/**
 * Runs a task against a ServiceBinder's service, on the binder's handler thread: with no service
 * the bind is started (or, while one is under way, awaited) and the task kept until it connects.
 * When the bind cannot be started every waiting task fails.
 */
public final class BindTask extends InstallTask {
    public final ServiceBinder<?> binder;
    public final InstallTask task;

    public BindTask(ServiceBinder<?> binder, InstallCallback taskSource, InstallTask task) {
        super(taskSource);
        this.binder = binder;
        this.task = task;
    }

    @Override
    public final void execute() {
        ServiceBinder<?> binder = this.binder;
        if (binder.service == null && !binder.bound) {
            binder.serviceInfo.logMessage(4, "Initiate binding to the service.", new Object[0]);
            binder.pendingTasks.add(task);
            binder.bound = true;
            if (!binder.context.bindService(binder.bindIntent, binder.connection, 1)) {
                binder.serviceInfo.logMessage(4, "Failed to bind to the service.", new Object[0]);
                binder.bound = false;
                for (Object pending : binder.pendingTasks) {
                    InstallCallback source = ((InstallTask) pending).taskSource;
                    if (source != null) {
                        source.setException(new IllegalStateException("Failed to bind to the service."));
                    }
                }
                binder.pendingTasks.clear();
            }
        } else if (binder.bound) {
            binder.serviceInfo.logMessage(4, "Waiting to bind to the service.", new Object[0]);
            binder.pendingTasks.add(task);
        } else {
            task.run();
        }
    }
}
