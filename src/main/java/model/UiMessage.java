package model;

import cn.wildfirechat.message.Message;

/**
 * A message as the conversation list shows it, with its media transfer progress (percent).
 */
public class UiMessage {
    public Message message;
    public int progress;

    public UiMessage(Message message) {
        this.message = message;
    }
}
