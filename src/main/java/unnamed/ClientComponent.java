package unnamed;

import android.content.Context;

/**
 * A client built from its configuration, its scheduler and the application context.
 */
public final class ClientComponent {
    public final ComponentConfig config;
    public final ComponentScheduler scheduler;
    public final Context context;

    public ClientComponent(ComponentConfig config, ComponentScheduler scheduler, Context context) {
        this.config = config;
        this.scheduler = scheduler;
        this.context = context;
    }
}
