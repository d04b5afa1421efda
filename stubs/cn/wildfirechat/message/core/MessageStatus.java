/*
 * Stand-in for the IM SDK (not served by any registry): a message's status. Received messages are
 * Unread (or Mentioned / AllMentioned) until read (Readed); media ones become Played.
 */
package cn.wildfirechat.message.core;

public enum MessageStatus {
    Sending, Sent, Send_Failure, Mentioned, AllMentioned, Unread, Readed, Played
}
