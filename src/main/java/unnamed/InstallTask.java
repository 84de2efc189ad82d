package unnamed;

/**
 * A step of the module install service run on its handler thread; a failure of the step is given
 * to the install's result (taskSource) when it has one.
 */
public abstract class InstallTask implements Runnable {
    public final InstallCallback taskSource;

    public InstallTask() {
        this.taskSource = null;
    }

    public InstallTask(InstallCallback taskSource) {
        this.taskSource = taskSource;
    }

    public abstract void execute();

    @Override
    public final void run() {
        try {
            execute();
        } catch (RuntimeException e) {
            if (taskSource == null) {
                throw e;
            }
            taskSource.setException(e);
        }
    }
}
