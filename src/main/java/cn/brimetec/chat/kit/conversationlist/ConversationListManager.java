package cn.brimetec.chat.kit.conversationlist;

/**
 * The conversation list's manager, handed to the workspace bridge; no caller uses any of its
 * members yet.
 */
public class ConversationListManager {
}
