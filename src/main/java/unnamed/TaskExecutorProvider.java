package unnamed;

/**
 * Supplies the wallet's task executor when a settings screen needs it (PermissionSettingsOpener).
 */
public interface TaskExecutorProvider extends Supplier2<TaskExecutor2> {
}
