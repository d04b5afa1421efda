package cn.wildfirechat.moment;

import cn.wildfirechat.message.s_2;

/**
 * Called from the hook registered in init, only for feed or comment content.
 */
public interface MomentListener {
    void onFeedMessage(s_2 message);

    void onCommentMessage(s_2 message);
}
