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
import cn.wildfirechat.moment.message.CommentMessageContent;
import cn.wildfirechat.moment.message.FeedMessageContent;
import cn.wildfirechat.remote.ChatManager;
import model.Comment;
import model.Feed;
import model.Profile;
import standin.MomentsServer;

/**
 * The README's moments example (run through Start): each request call against the moments server
 * stand-in, the caches, moment messages given to the IM SDK stand-in, and resolveUrl.
 */
public class MomentsExample {

    /**
     * Keeps only the name of the last callback it received in result, so next() can print which
     * path a request took; a new Printer is made for every call.
     */
    static class Printer implements MomentClient.FeedsCallback, MomentClient.FeedCallback, MomentClient.PostCallback,
            MomentClient.ResultCallback, MomentClient.ProfileCallback {
        String result = "not called";

        public void onFeeds(List<Feed> feeds) { result = "onFeeds"; }
        public void onFeed(Feed feed) { result = "onFeed"; }
        /**
         * Both onSuccess overloads write the same text, so the printed line does not tell them
         * apart.
         */
        public void onSuccess(long id, long timestamp) { result = "onSuccess"; }
        public void onSuccess() { result = "onSuccess"; }
        public void onProfile(Profile profile) { result = "onProfile"; }
        public void onFailure(int errorCode) { result = "onFailure(" + errorCode + ")"; }
    }

    /**
     * The Printer given to the previous request, or null before the first; next() reads it and
     * then replaces it.
     */
    private static Printer p;

    private static Printer next(String call) throws InterruptedException {
        for (int i = 0; p != null && i < 40 && (MomentsServer.received.isEmpty() || p.result.equals("not called")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        if (p != null) {
            // Takes the oldest recorded request off the list, so each request prints once and in
            // the order made.
            System.out.println("  server got: " + (MomentsServer.received.isEmpty() ? "nothing" : MomentsServer.received.remove(0)));
            System.out.println("  callback: " + p.result);
        }
        System.out.println(call);
        return p = new Printer();
    }

    public static void run() throws Exception {
        MomentsServer.start();
        ChatManager.getInstance().signIn("alice");
        MomentClient client = MomentClient.getInstance();
        // The next(...) argument is evaluated before postFeed runs; here p is still null, so it
        // only prints the label.
        client.postFeed(1, "hello", null, Collections.singletonList("bob"), null, null, "Beijing", next("postFeed"));
        client.postComment(0, 7, "nice", null, 0, null, next("postComment"));
        client.getFeeds(0, 20, "bob", next("getFeeds"));
        client.getFeed(7, next("getFeed"));
        client.recallFeed("alice", 7, next("recallFeed"));
        client.recallComment("alice", 7, 3, next("recallComment"));
        client.pushProfileValue(1, "moments/cover.jpg", 0, next("pushProfileValue"));
        client.pushPrivacy(false, Collections.singletonList("bob"), Collections.singletonList("eve"), next("pushPrivacy"));
        client.pullProfile("bob", next("pullProfile (reports no errors to its callback)"));
        // The pb endpoint is off for this one getFeeds only and is switched back on before the
        // cache section.
        client.setUsePbEndpoint(false);
        client.getFeeds(0, 0, null, next("getFeeds, pb endpoint off"));
        client.setUsePbEndpoint(true);
        next("caches");
        MomentsServer.stop();

        Feed feed = new Feed();
        feed.id = 1;
        // Only the first of the two comments gets id 10, the one removeComment targets below; the
        // second keeps id 0.
        feed.comments = Arrays.asList(new Comment(), new Comment());
        feed.comments.get(0).id = 10;
        client.saveFeeds(Collections.singletonList(feed), "bob");
        client.removeComment("bob", 1, 10);
        System.out.println("comments of feed 1 after removeComment: " + client.getCachedFeeds("bob").get(0).comments.size());
        client.removeFeed("bob", 1);
        System.out.println("feeds after removeFeed: " + client.getCachedFeeds("bob").size());
        Profile profile = new Profile();
        profile.updateDt = 1700000000L;
        client.storeProfile("bob", profile);
        client.markMomentsRead();
        System.out.println("profile updateDt " + client.getCachedProfile("bob").updateDt + ", last read " + client.getLastReadTimestamp());

        client.setListener(new MomentListener() {
            public void onFeedMessage(Message message) { System.out.println("listener: feed " + message.messageId); }
            public void onCommentMessage(Message message) { System.out.println("listener: comment " + message.messageId); }
        });
        client.clearUnreadCount();
        Conversation moments = new Conversation(Conversation.ConversationType.Single, "moments", 1);
        // One feed, one comment and one link content; receive numbers them with consecutive ids
        // and posts the listener calls to the main looper.
        ChatManager.getInstance().receive(Arrays.asList(new Message(moments, "bob", new FeedMessageContent(feed)),
                new Message(moments, "bob", new CommentMessageContent(new Comment())),
                new Message(moments, "bob", new LinkMessageContent("a link", "", "http://localhost/", null))));
        // Runs the delivery that receive posted to the main looper, so the listeners have been
        // called before the unread count is read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("unread: " + client.getUnreadCount());
        for (Message message : client.getMomentMessages(0, true)) {
            System.out.println("moment message " + message.messageId + ": " + message.content.getClass().getSimpleName());
        }
        client.clearUnreadCount();
        System.out.println("after clear: unread " + client.getUnreadCount() + ", " + client.getMomentMessages(0, true).size() + " messages");
        // An absolute url, an empty string and a relative path, each printed as resolveUrl returns
        // it.
        for (String url : new String[]{"http://localhost/a.jpg", "", "moments/a.jpg"}) {
            System.out.println("resolveUrl(\"" + url + "\"): " + MomentClient.resolveUrl(url));
        }
    }
}
