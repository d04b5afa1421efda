/*
 * Receives the feed and comment chat messages that MomentClient forwards after init.
 */
package cn.wildfirechat.moment;

import cn.wildfirechat.message.Message;

public interface MomentListener {
    void onFeedMessage(Message message);

    void onCommentMessage(Message message);
}
