package unnamed;

/**
 * One chat as MessageBridge.getConversation(chatId) hands it out.
 */
public interface Conversation {
}
