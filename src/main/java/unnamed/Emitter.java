package unnamed;

/**
 * What a created source (ObservableCreate) hands its callback for one subscriber: a hold on that
 * subscription, released once the subscriber goes (ReadyResource).
 */
public interface Emitter extends ReadyResource {
}
