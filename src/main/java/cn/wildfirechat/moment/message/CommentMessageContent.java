package cn.wildfirechat.moment.message;

import cn.wildfirechat.message.MessageContent;

import model.Comment;

/**
 * The content of a moments message that tells of a comment on a feed.
 */
public class CommentMessageContent extends MessageContent {
    public Comment comment;

    public CommentMessageContent(Comment comment) {
        this.comment = comment;
    }
}
