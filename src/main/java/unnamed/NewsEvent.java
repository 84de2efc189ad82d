package unnamed;

/**
 * Posted on the EventBus when a news notification is opened (NewsAction.handle), before the request
 * to show its category.
 */
public final class NewsEvent {
}
