/*
 * Stand-in for the IM SDK (not served by any registry): a message held by ChatManager.
 */
package cn.wildfirechat.message;

import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.message.core.MessageStatus;
import cn.wildfirechat.model.Conversation;

public class Message {
    public long messageId;
    public Conversation conversation;
    public String sender;
    public MessageContent content;
    public MessageDirection direction = MessageDirection.Receive;
    public MessageStatus status = MessageStatus.Unread;
    public long serverTime;

    public Message(Conversation conversation, String sender, MessageContent content) {
        this.conversation = conversation;
        this.sender = sender;
        this.content = content;
    }
}
