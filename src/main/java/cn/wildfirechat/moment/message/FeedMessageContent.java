package cn.wildfirechat.moment.message;

import cn.wildfirechat.message.MessageContent;

import model.Feed;

/**
 * The content of a moments message that tells of a feed.
 */
public class FeedMessageContent extends MessageContent {
    public Feed feed;

    public FeedMessageContent(Feed feed) {
        this.feed = feed;
    }
}
