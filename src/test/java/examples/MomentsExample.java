package examples;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.wildfirechat.message.LinkMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.moment.MomentClient;
import cn.wildfirechat.moment.MomentListener;
import cn.wildfirechat.moment.VisibilityType;
import cn.wildfirechat.moment.message.CommentMessageContent;
import cn.wildfirechat.moment.message.FeedMessageContent;
import cn.wildfirechat.remote.ChatManager;
import model.Comment;
import model.Feed;
import model.FeedMedia;
import model.Profile;
import standin.MomentsServer;

/**
 * The README's moments example, run through Start: with the client MyApp set up, makes each
 * request call against the moments server stand-in and prints what reached the server and what
 * the callback got; then writes, reads and removes cached feeds, comments and a profile; hands a
 * feed, a comment and a link message to the IM SDK stand-in and prints what the listener, the
 * unread count and the message list show; resolves three urls.
 */
public class MomentsExample {

    static class Printer implements MomentClient.FeedsCallback, MomentClient.FeedCallback, MomentClient.PostCallback,
            MomentClient.ResultCallback, MomentClient.ProfileCallback {
        String result;

        public void onFeeds(List<Feed> feeds) { result = "onFeeds " + feeds.size(); }
        public void onFeed(Feed feed) { result = "onFeed " + feed.id; }
        public void onSuccess(long id, long timestamp) { result = "onSuccess " + id; }
        public void onSuccess() { result = "onSuccess"; }
        public void onProfile(Profile profile) { result = "onProfile " + profile.updateDt; }
        public void onFailure(int errorCode) { result = "onFailure(" + errorCode + ")"; }
    }

    private static void settle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void show(String call, Printer printer) throws InterruptedException {
        for (int i = 0; i < 100 && (MomentsServer.received.isEmpty() || printer.result == null); i++) {
            settle(1);
        }
        System.out.println(call);
        System.out.println("  server got: " + (MomentsServer.received.isEmpty() ? "nothing" : MomentsServer.received.remove(0)));
        System.out.println("  callback: " + (printer.result == null ? "not called" : printer.result));
    }

    private static Feed feed(long id, String content, long commentId) {
        Feed feed = new Feed();
        feed.id = id;
        feed.content = content;
        Comment comment = new Comment();
        comment.id = commentId;
        comment.feedId = id;
        comment.text = "comment " + commentId;
        feed.comments = Collections.singletonList(comment);
        return feed;
    }

    public static void run() throws Exception {
        MomentsServer.start();
        ChatManager.A0().signIn("alice");
        MomentClient client = MomentClient.getInstance();
        Printer p;

        FeedMedia media = new FeedMedia();
        media.mediaUrl = "moments/a.jpg";
        client.postFeed(VisibilityType.FRIENDS, "hello", Collections.singletonList(media), Collections.singletonList("bob"),
                null, null, "Beijing", p = new Printer());
        show("postFeed", p);
        client.postComment(0, 7, "nice", null, 0, null, p = new Printer());
        show("postComment", p);
        client.getFeeds(0, 20, "bob", p = new Printer());
        show("getFeeds", p);
        client.getFeed(7, p = new Printer());
        show("getFeed", p);
        client.recallFeed("alice", 7, p = new Printer());
        show("recallFeed", p);
        client.recallComment("alice", 7, 3, p = new Printer());
        show("recallComment", p);
        client.pushProfileValue(1, "moments/cover.jpg", 0, p = new Printer());
        show("pushProfileValue", p);
        client.pushPrivacy(false, Collections.singletonList("bob"), Collections.singletonList("eve"), p = new Printer());
        show("pushPrivacy", p);
        client.pullProfile("bob", p = new Printer());
        show("pullProfile (errors are not reported to the callback)", p);
        client.setUsePbEndpoint(false);
        client.getFeeds(0, 0, null, p = new Printer());
        show("getFeeds with the pb endpoint off", p);
        client.setUsePbEndpoint(true);
        MomentsServer.stop();
        client.getFeeds(0, 0, null, p = new Printer());
        show("getFeeds with the server stopped", p);

        client.saveFeeds(Arrays.asList(feed(1, "first", 10), feed(2, "second", 20)), "bob");
        System.out.println("cached for bob: " + client.getCachedFeeds("bob").size() + " feeds, shared: "
                + client.getCachedFeeds(null).size());
        client.removeComment("bob", 1, 10);
        System.out.println("comments on feed 1 after removeComment: " + client.getCachedFeeds("bob").get(0).comments.size());
        client.removeFeed("bob", 1);
        System.out.println("after removeFeed(1): " + client.getCachedFeeds("bob").get(0).content
                + ", " + client.getCachedFeeds("bob").size() + " feed(s)");
        Profile profile = new Profile();
        profile.updateDt = 1700000000L;
        client.storeProfile("bob", profile);
        System.out.println("cached profile of bob: updateDt " + client.getCachedProfile("bob").updateDt
                + "; of carol: " + client.getCachedProfile("carol"));
        client.markMomentsRead();
        System.out.println("last read: " + client.getLastReadTimestamp());

        client.setListener(new MomentListener() {
            public void onFeedMessage(Message message) {
                System.out.println("listener: feed message " + ((FeedMessageContent) message.content).feed.content);
            }

            public void onCommentMessage(Message message) {
                System.out.println("listener: comment message " + ((CommentMessageContent) message.content).comment.text);
            }
        });
        client.clearUnreadCount();
        Conversation moments = new Conversation(Conversation.ConversationType.Single, "moments", 1);
        ChatManager.A0().receive(Arrays.asList(
                new Message(moments, "bob", new FeedMessageContent(feed(3, "third", 30))),
                new Message(moments, "bob", new CommentMessageContent(feed(3, "third", 31).comments.get(0))),
                new Message(moments, "bob", new LinkMessageContent("a link", "", "http://localhost/", null))));
        settle(5);
        System.out.println("unread: " + client.getUnreadCount());
        for (Message message : client.getMomentMessages(0, true)) {
            System.out.println("moment message " + message.messageId + ": " + message.content.getClass().getSimpleName());
        }
        client.clearUnreadCount();
        System.out.println("unread after clear: " + client.getUnreadCount() + ", unread moment messages: "
                + client.getMomentMessages(0, true).size());
        client.setListener(null);

        System.out.println("resolveUrl(http://localhost/a.jpg): " + MomentClient.resolveUrl("http://localhost/a.jpg"));
        System.out.println("resolveUrl(\"\"): " + MomentClient.resolveUrl(""));
        System.out.println("resolveUrl(moments/a.jpg): " + MomentClient.resolveUrl("moments/a.jpg"));
    }
}
