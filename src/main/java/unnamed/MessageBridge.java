/*
 * Declares chat operations keyed by chat, group or wallet-address strings: reading conversations
 * and block status, clearing history, leaving groups, marking read, renaming contacts, and sending
 * acks, attachments and reactions.
 */
package unnamed;

public interface MessageBridge {

    void clearHistory(String chatId);

    Conversation getConversation(String chatId);

    boolean isBlocked(String walletAddress);

    void leaveGroup(String groupId);

    void markRead(String chatId);

    void renameContact(String walletAddress, String nickname);

    void sendAck(String chatId);

    void sendAttachment(
        String chatId, String filePath, boolean isPhoto, int width, String caption,
        int duration, String extra
    );

    void sendReaction(
        int actionType, int position, String chatId, String messageId,
        String emojiCode
    );
}
