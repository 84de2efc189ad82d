package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.function.Consumer;

/**
 * Handles update payloads on its host service's executor (RunnableTask2 kind 14 submits an
 * UpdateTask there); each payload goes to the consumer the handler was made with.
 */
public final class UpdateHandler {
    /** The service whose executor runs the updates. */
    public interface Service {
        ExecutorService getExecutor();
    }

    /** Where the handler lives: its service. */
    public static final class Host {
        public final Service service;

        public Host(Service service) {
            this.service = service;
        }
    }

    public final Host host;
    public final Consumer<UpdatePayload> consumer;

    public UpdateHandler(Host host, Consumer<UpdatePayload> consumer) {
        this.host = host;
        this.consumer = consumer;
    }

    public void handle(UpdatePayload payload) {
        consumer.accept(payload);
    }
}
