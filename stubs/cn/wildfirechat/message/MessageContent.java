/*
 * Stand-in for the IM SDK (not served by any registry): the content of a message; each kind is a
 * subclass registered with ChatManager.registerMessageContent.
 */
package cn.wildfirechat.message;

public abstract class MessageContent {
}
