/*
 * Stand-in for the IM SDK (not served by any registry): a conversation, its type, target and line.
 */
package cn.wildfirechat.model;

public class Conversation {
    public enum ConversationType {
        Single, Group, ChatRoom, Channel, SecretChat
    }

    public ConversationType type;
    public String target;
    public int line;

    public Conversation(ConversationType type, String target, int line) {
        this.type = type;
        this.target = target;
        this.line = line;
    }
}
