/*
 * Message content holding a red packet's title and its RedPackInfo, set in the constructor and
 * only read afterwards.
 */
package cn.wildfirechat.message.notification;

import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.model.RedPackInfo;

/**
 * The message of a sent red packet.
 */
public class RedPackNotificationContent extends MessageContent {
    private String title;
    private RedPackInfo redPackInfo;

    /**
     * Both arguments are stored as given, null included.
     */
    public RedPackNotificationContent(String title, RedPackInfo redPackInfo) {
        this.title = title;
        this.redPackInfo = redPackInfo;
    }

    public String getTitle() {
        return title;
    }

    public RedPackInfo getRedPackInfo() {
        return redPackInfo;
    }
}
