/*
 * Robolectric tests of MomentClient's requests, local caches and message handling. setUp starts
 * MomentsServer, clears its received list and signs in "alice". Each request test then pops the
 * oldest received request and checks its path, client id, JSON body and flag. Outcome implements
 * every callback interface used here and records 0 on success or the error code on failure. verify
 * waits until a request has arrived and, when an Outcome is given, until that callback has fired,
 * then expects MomentsServer.REFUSED. The cache and message tests send no requests.
 */
package cn.wildfirechat.moment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.wildfirechat.message.LinkMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.moment.message.CommentMessageContent;
import cn.wildfirechat.moment.message.FeedMessageContent;
import cn.wildfirechat.remote.ChatManager;
import model.Comment;
import model.Feed;
import model.Profile;
import standin.MomentsServer;

@RunWith(RobolectricTestRunner.class)
public class MomentClientTest {
    /** The client as MyApp.onCreate sets it up. */
    private final MomentClient client = MomentClient.getInstance();

    static class Outcome implements MomentClient.FeedsCallback, MomentClient.FeedCallback, MomentClient.PostCallback,
            MomentClient.ResultCallback, MomentClient.ProfileCallback {
        /**
         * Null means no callback has fired yet. The waitFor conditions rely on this to tell "not
         * yet" from success (0).
         */
        Integer failure;

        public void onFeeds(List<Feed> feeds) { failure = 0; }
        public void onFeed(Feed feed) { failure = 0; }
        public void onSuccess(long id, long timestamp) { failure = 0; }
        public void onSuccess() { failure = 0; }
        public void onProfile(Profile profile) { failure = 0; }
        public void onFailure(int errorCode) { failure = errorCode; }
    }

    @Before
    public void setUp() throws Exception {
        MomentsServer.start();
        MomentsServer.received.clear();
        ChatManager.getInstance().signIn("alice");
    }

    /**
     * Runs up to 200 rounds of 50 ms, about 10 s, idling the main looper so callbacks posted there
     * can run.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The request, marked by the licence check, reaches the server and (unless o is null) its refusal o. */
    private static void verify(Outcome o, String path, String body) throws Exception {
        waitFor(() -> !MomentsServer.received.isEmpty() && (o == null || o.failure != null));
        // Removing index 0 takes the oldest request, so requests are checked in the order they
        // were sent.
        MomentsServer.Received got = MomentsServer.received.remove(0);
        assertEquals(path, got.path);
        assertEquals(ChatManager.getInstance().getClientId(), got.cid);
        // The raw body is parsed and printed again by JSONObject before it is compared, so the
        // comparison does not depend on the raw text's formatting.
        assertEquals(body, new JSONObject(got.body).toString());
        // Every request, including the profile pull, must carry flag 2.
        assertEquals(2, got.flag);
        if (o != null) {
            assertEquals(Integer.valueOf(MomentsServer.REFUSED), o.failure);
        }
    }

    @Test
    public void eachRequestReachesItsEndpointAndItsRefusalReachesTheCallback() throws Exception {
        Outcome o = new Outcome();
        // postFeed returns the Feed it built, and that object's toJson is the body the server must
        // receive.
        Feed feed = client.postFeed(VisibilityType.FRIENDS, "hi", null, Collections.singletonList("bob"), null, null, "Beijing", o);
        verify(o, "/moments/feed/post", feed.toJson().toString());
        Comment comment = client.postComment(0, 7, "nice", null, 0, null, o = new Outcome());
        verify(o, "/moments/comment/post", comment.toJson().toString());
        // The comment's sender is filled in from the signed-in user, "alice".
        assertEquals("alice", comment.sender);
        client.getFeeds(5, 10, "bob", o = new Outcome());
        verify(o, "/moments_pb/feed/pull", "{\"feedId\":5,\"count\":10,\"user\":\"bob\"}");
        client.getFeed(7, o = new Outcome());
        verify(o, "/moments_pb/feed/pull_one", "{\"feedId\":7}");
        client.recallFeed("alice", 7, o = new Outcome());
        verify(o, "/moments/feed/recall", "{\"id\":7}");
        client.recallComment("alice", 7, 3, o = new Outcome());
        verify(o, "/moments/comment/recall", "{\"id\":3,\"id2\":7}");
        client.pushProfileValue(1, "x", 2, o = new Outcome());
        verify(o, "/moments/profiles/value/push", "{\"t\":1,\"v\":\"x\",\"i\":2}");
        client.pushPrivacy(true, Collections.singletonList("carol"), Collections.singletonList("dave"), o = new Outcome());
        verify(o, "/moments/profiles/list/push", "{\"b\":true,\"al\":[\"carol\"],\"rl\":[\"dave\"]}");
        // o still holds the pushPrivacy refusal here, so verify is given null and checks only the
        // request.
        client.pullProfile("bob", o); // reports no errors to its callback
        verify(null, "/moments/profiles/pull", "{\"u\":\"bob\",\"d\":0}");
        // With this turned off, getFeeds goes to /moments/feed/pull instead of
        // /moments_pb/feed/pull. Its zero and null arguments leave the body as "{}".
        client.setUsePbEndpoint(false);
        try {
            client.getFeeds(0, 0, null, o = new Outcome());
            verify(o, "/moments/feed/pull", "{}");
        } finally {
            client.setUsePbEndpoint(true);
        }
    }

    @Test
    public void aServerThatIsNotListeningGivesMinusOne() throws Exception {
        // With nothing listening, the request fails before any reply and the callback gets -1.
        // Restarting in finally keeps the server up for the other tests.
        MomentsServer.stop();
        try {
            Outcome o = new Outcome();
            client.recallFeed("alice", 1, o);
            waitFor(() -> o.failure != null);
            assertEquals(Integer.valueOf(-1), o.failure);
        } finally {
            MomentsServer.start();
        }
    }

    private static Feed feed(long id, Comment... comments) {
        Feed feed = new Feed();
        feed.id = id;
        feed.comments = Arrays.asList(comments);
        return feed;
    }

    private static Comment comment(long id) {
        Comment comment = new Comment();
        // Sets the id inside the expression, so comment(10) has text "comment 10".
        comment.text = "comment " + (comment.id = id);
        return comment;
    }

    @Test
    public void cachesWriteReadAndRemoveFeedsCommentsAndProfiles() {
        // Feed 1 holds comments 10 and 11, and feed 2 holds 10. removeComment drops 10 only from
        // feed 1, leaving one comment in each. The loop shows a null user reads the same cached
        // list as "bob".
        client.saveFeeds(Arrays.asList(feed(1, comment(10), comment(11)), feed(2, comment(10))), "bob");
        client.removeComment("bob", 1, 10);
        for (String user : Arrays.asList("bob", null)) {
            List<Feed> cached = client.getCachedFeeds(user);
            assertEquals("comment 11", cached.get(0).comments.get(0).text);
            assertEquals(Arrays.asList(1, 1), Arrays.asList(cached.get(0).comments.size(), cached.get(1).comments.size()));
        }
        client.removeFeed("bob", 1);
        // With feed 1 gone, feed 2 moves to the front.
        assertEquals(2, client.getCachedFeeds(null).get(0).id);
        client.removeFeed("bob", 2);
        assertTrue(client.getCachedFeeds("bob").isEmpty());

        Profile profile = new Profile();
        profile.updateDt = 42;
        client.storeProfile("bob", profile);
        assertEquals(42, client.getCachedProfile("bob").updateDt);
        // The read timestamp is in seconds, and the tolerance of 1 covers a second boundary
        // passing between the two reads.
        long now = System.currentTimeMillis() / 1000;
        client.markMomentsRead();
        assertTrue(Math.abs(client.getLastReadTimestamp() - now) <= 1);
    }

    @Test
    public void feedAndCommentMessagesReachTheListenerAndCount() throws Exception {
        // each test's MyApp inits the client again, so a message may reach the listener twice
        HashSet<Message> feeds = new HashSet<>();
        HashSet<Message> comments = new HashSet<>();
        // Sets collapse the duplicate deliveries described above, so each message is counted once.
        client.setListener(new MomentListener() {
            public void onFeedMessage(Message message) { feeds.add(message); }
            public void onCommentMessage(Message message) { comments.add(message); }
        });
        try {
            // The unread count is cleared first so this test's three messages give exactly 3.
            client.clearUnreadCount();
            Conversation moments = new Conversation(Conversation.ConversationType.Single, "moments", 1);
            Message feed = new Message(moments, "bob", new FeedMessageContent(feed(1)));
            Message comment = new Message(moments, "bob", new CommentMessageContent(comment(2)));
            // The link message is counted as unread, but it reaches neither listener method and is
            // left out of the moment messages.
            ChatManager.getInstance().receive(Arrays.asList(feed, comment, new Message(moments, "bob", new LinkMessageContent("t", "d", "http://x", null))));
            waitFor(() -> !comments.isEmpty());
            assertEquals(Collections.singleton(feed), feeds);
            assertEquals(Collections.singleton(comment), comments);
            assertEquals(3, client.getUnreadCount());
            // Only the feed and comment messages are listed, in the reverse of their delivery
            // order.
            assertEquals(Arrays.asList(comment, feed), client.getMomentMessages(0, true));
            client.clearUnreadCount();
            assertEquals(0, client.getUnreadCount());
            // Clearing the unread count also empties the moment message list.
            assertTrue(client.getMomentMessages(0, true).isEmpty());
        } finally {
            client.setListener(null);
        }
        // An absolute URL is kept as is and an empty string gives null. A bare file name is
        // resolved against localhost:18081 under /fs/8/ with the client id appended as cid.
        assertEquals("http://x/a.jpg", MomentClient.resolveUrl("http://x/a.jpg"));
        assertNull(MomentClient.resolveUrl(""));
        assertEquals("http://localhost:18081/fs/8/a.jpg?cid=" + ChatManager.getInstance().getClientId(), MomentClient.resolveUrl("a.jpg"));
    }
}
