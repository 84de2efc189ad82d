package unnamed;

/**
 * The app's event bus. A registered listener gets each posted event in its @Subscribe methods
 * whose parameter type the event is an instance of; delivery runs on the posting thread.
 */
public final class EventBus {
    public static final EventBus INSTANCE = new EventBus();
    public final com.google.common.eventbus.EventBus bus = new com.google.common.eventbus.EventBus();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public static void register(Object listener) {
        INSTANCE.bus.register(listener);
    }

    public static void unregister(Object listener) {
        INSTANCE.bus.unregister(listener);
    }

    public static void post(Object event) {
        INSTANCE.bus.post(event);
    }

    public static void dispatch(Object event) {
        post(event);
    }
}
