package cn.brimetec.chat.kit.utils;

import cn.wildfirechat.message.ImageMessageContent;
import cn.wildfirechat.message.Message;

/**
 * Media of secret chats.
 */
public class SecretChatUtils {

    /**
     * The url a secret chat's media message is shown from: its remote url, never a local copy;
     * null for a message without media.
     */
    public static String getMediaUrl(Message message) {
        return message.content instanceof ImageMessageContent ? ((ImageMessageContent) message.content).remoteUrl : null;
    }
}
