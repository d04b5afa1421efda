/*
 * Stand-in for the IM SDK (not served by any registry): whether a message was sent or received.
 */
package cn.wildfirechat.message.core;

public enum MessageDirection {
    Send, Receive
}
