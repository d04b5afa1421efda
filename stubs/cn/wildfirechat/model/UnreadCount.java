/*
 * Stand-in for the IM SDK (not served by any registry): unread counts of conversations.
 */
package cn.wildfirechat.model;

public class UnreadCount {
    public int unread;
    public int unreadMention;
    public int unreadMentionAll;
}
