/*
 * Robolectric tests of the conversation screen against the local app server: red packet cards and
 * their claim dialog, an image bubble and link rows. Each test puts its messages into a fresh
 * conversation through open, then drives the rows by clicks and polls with waitFor, which idles
 * the main looper between sleeps so the server's answers get run. Packet ids come from
 * System.nanoTime so tests sharing the server never reuse one.
 */
package cn.brimetec.chat.kit.conversation;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.brimetec.chat.kit.AppConfig;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcWebViewActivity;
import cn.brimetec.chat.kit.conversation.message.viewholder.RedPackViewHolder;
import cn.brimetec.chat.kit.redpack.RedPackDetailActivity;
import cn.wildfirechat.message.ImageMessageContent;
import cn.wildfirechat.message.LinkMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.core.MessageStatus;
import cn.wildfirechat.message.notification.RedPackNotificationContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.RedPackInfo;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;
import model.UiMessage;
import standin.AppServer;
import standin.RedPacketRoutes;

@RunWith(RobolectricTestRunner.class)
public class ConversationActivityTest {
    private static final long DAY = 86_400_000L;
    private ActivityController<ConversationActivity> controller;
    private ConversationActivity activity;
    private Conversation conversation;

    /**
     * Runs before every test: starts the app server, registers Alice and Bob, signs in as bob and
     * stores bob as the auth token; commit writes the preference synchronously, before the test
     * goes on.
     */
    @Before
    public void setUp() throws IOException {
        AppServer.start(AppConfig.SERVER_URL);
        putUsers();
        ChatManager.getInstance().signIn("bob");
        RuntimeEnvironment.getApplication().getSharedPreferences("authToken", Context.MODE_PRIVATE).edit()
                .putString("authToken", "bob").commit();
    }

    @Test
    public void redPacketIsClaimedOnceThenOpensDetail() throws Exception {
        long id = System.nanoTime();
        // Three shares expiring a day ahead, so the packet is open and can still be claimed.
        View card = open(packet(id, 3, System.currentTimeMillis() + DAY)).get(0);
        card.findViewById(R.id.redPackLayout).performClick();
        waitFor(() -> ShadowDialog.getShownDialogs().size() == 1);
        card.findViewById(R.id.redPackLayout).performClick();
        waitFor(() -> ShadowDialog.getShownDialogs().size() == 2);
        Dialog first = ShadowDialog.getShownDialogs().get(0);
        // The dialog title carries the sender's display name registered in putUsers.
        assertEquals("Alice的红包", ((TextView) first.findViewById(R.id.nameTextView)).getText().toString());

        // Claiming from the first dialog toasts success, sets the card's status text and starts
        // RedPackDetailActivity with the packet id as a string extra.
        first.findViewById(R.id.openImageView).performClick();
        waitFor(() -> "领取红包成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已领取", text(card, R.id.redPackStatusTextView));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(RedPackDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("" + id, detail.getStringExtra("id"));

        // the second dialog's claim is the same user's second one
        ShadowDialog.getShownDialogs().get(1).findViewById(R.id.openImageView).performClick();
        // Shares remain, yet the server answers the repeat claim with the failure toast.
        waitFor(() -> "领取红包失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void cardsFollowTheServersStatus() throws Exception {
        long now = System.currentTimeMillis();
        // Three packets: one open with two shares, one whose only share carol takes, and one that
        // expired a millisecond ago; the ids differ by 1 so each card asks about its own packet.
        long open = System.nanoTime(), taken = open + 1, expired = open + 2;
        RedPackNotificationContent takenPacket = packet(taken, 1, now + DAY);
        // Claimed before the screen opens, so this card's first status answer already shows no
        // shares left.
        claim("carol", taken);
        List<View> cards = open(packet(open, 2, now + DAY), takenPacket, packet(expired, 2, now - 1));
        // each card's answer comes on its own
        waitFor(() -> text(cards.get(2), R.id.redPackStatusTextView).equals("超时未领取已退回")
                && text(cards.get(0), R.id.redPackStatusTextView).equals(" ")
                && background(cards.get(1)) == R.drawable.red_pack_opened_bg);
        // The unclaimed card keeps red_pack_bg while the taken and expired cards both use
        // red_pack_opened_bg.
        assertEquals(R.drawable.red_pack_bg, background(cards.get(0)));
        assertEquals(R.drawable.red_pack_opened_bg, background(cards.get(2)));
    }

    @Test
    public void statusRequestFailureIsToasted() throws Exception {
        // This id is never put on the server, so the status request for its card fails and the
        // error toast carries the id.
        long unknown = System.nanoTime();
        open(unknownPacket(unknown));
        waitFor(() -> ("红包不存在: " + unknown).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void lateStatusAnswersLeaveARecycledCardOrAClosedScreenAlone() throws Exception {
        long now = System.currentTimeMillis();
        long id = System.nanoTime(), expired = id + 1, unknown = id + 2;
        RedPackNotificationContent expiredPacket = packet(expired, 1, now - 1);
        View card = open(packet(id, 1, now + DAY)).get(0);
        Message expiredMessage = new Message(conversation, "alice", expiredPacket);
        // The card first shows the open packet's status, a single space, before the holder is
        // rebound by hand.
        waitFor(() -> " ".equals(text(card, R.id.redPackStatusTextView)));
        RedPackViewHolder holder = (RedPackViewHolder) ((RecyclerView) card.getParent()).getChildViewHolder(card);

        // the expired pack's answer comes after the card is bound to the next pack
        holder.onBind(new UiMessage(expiredMessage));
        // Only waits until the expired packet's answer is queued, so it runs after the rebind
        // below.
        awaitPosted();
        holder.onBind(new UiMessage(new Message(conversation, "alice", unknownPacket(unknown))));
        waitFor(() -> ("红包不存在: " + unknown).equals(ShadowToast.getTextOfLatestToast()));
        // The queued expired answer, stale after the rebind, did not change the status text.
        assertEquals(" ", text(card, R.id.redPackStatusTextView));

        holder.onBind(new UiMessage(expiredMessage));
        waitFor(() -> "超时未领取已退回".equals(text(card, R.id.redPackStatusTextView)));
        // The click's answer is not run before the screen is destroyed; it is then awaited and
        // run, and must start no activity.
        card.findViewById(R.id.redPackLayout).performClick();
        controller.pause().stop().destroy();
        awaitPosted();
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Waits until an answer is posted to the main thread, without running it. */
    private static void awaitPosted() throws InterruptedException {
        // Polls up to 100 times 20 ms while the main looper has nothing queued; it returns on
        // timeout too, without failing.
        for (int i = 0; i < 100 && shadowOf(getMainLooper()).isIdle(); i++) {
            Thread.sleep(20);
        }
    }

    /**
     * A packet known only by id and never put on the server, so any status lookup for it fails.
     */
    private static RedPackNotificationContent unknownPacket(long id) {
        return new RedPackNotificationContent("[红包]", new Gson().fromJson("{id:" + id + "}", RedPackInfo.class));
    }

    @Test
    public void incomingImageShowsBubbleAndTapMarksPlayedAndPreviews() throws Exception {
        View bubble = open(new ImageMessageContent(AppConfig.SERVER_URL + "/avatar?name=photo", null, 800, 400))
                .get(0).findViewById(R.id.imageView);
        // 800 by 400 scaled by 0.25 so the longer side is 200, keeping the 2:1 shape.
        assertEquals(200, bubble.getLayoutParams().width);
        assertEquals(100, bubble.getLayoutParams().height);

        // A tap marks the message Played and shows the preview dialog.
        bubble.performClick();
        assertEquals(MessageStatus.Played, ChatManager.getInstance().getMessages(conversation, 0, true, 1, null).get(0).status);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void linkShowsTitleAndDigestAndOpensWebView() throws Exception {
        String url = AppConfig.WEB_URL;
        List<View> rows = open(new LinkMessageContent("Title", "Digest", url, null), new LinkMessageContent("No digest", null, url, null));
        assertEquals("Title", text(rows.get(0), R.id.titleTextView));
        assertEquals("Digest", text(rows.get(0), R.id.digestTextView));
        // With no digest, the digest view shows the URL instead.
        assertEquals(url, text(rows.get(1), R.id.digestTextView));

        rows.get(0).findViewById(R.id.linkContentLayout).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The started intent is replayed into a real WfcWebViewActivity, whose content's first
        // child is taken as its WebView.
        WfcWebViewActivity web = Robolectric.buildActivity(WfcWebViewActivity.class, intent).setup().get();
        WebView webView = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    }

    /** A packet of 10.00 in shares, sent by alice, put into the app server. */
    private static RedPackNotificationContent packet(long id, int quantity, long expireAt) throws IOException {
        RedPacketRoutes.put(AppConfig.SERVER_URL, id, "alice", 1, null, "10.00", quantity, expireAt);
        // The content is parsed by Gson's lenient reader, which accepts the unquoted keys and
        // values; its id ties the message to the packet registered just above.
        return new RedPackNotificationContent("[红包]", new Gson().fromJson("{id:" + id + ",type:1,senderId:alice,content:恭喜发财}", RedPackInfo.class));
    }

    /** Receives the contents from alice in a new conversation, opens it and returns its rows. */
    private List<View> open(MessageContent... contents) throws InterruptedException {
        // A target made unique by System.nanoTime keeps messages of earlier calls out of this
        // conversation.
        conversation = new Conversation(Conversation.ConversationType.Single, "alice" + System.nanoTime(), 0);
        List<Message> messages = new ArrayList<>();
        for (MessageContent content : contents) {
            messages.add(new Message(conversation, "alice", content));
        }
        ChatManager.getInstance().receive(messages);
        Intent intent = new Intent().putExtra("type", "Single").putExtra("target", conversation.target).putExtra("line", 0);
        controller = Robolectric.buildActivity(ConversationActivity.class, intent).setup();
        activity = controller.get();
        RecyclerView list = (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Waits until one row per content is laid out, so all rows must fit on screen; rows are
        // returned in child order.
        waitFor(() -> list.getChildCount() == contents.length);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < contents.length; i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int background(View card) {
        // The drawable resource the card's background was created from, read through its
        // Robolectric shadow.
        return shadowOf(card.findViewById(R.id.redPackLayout).getBackground()).getCreatedFromResId();
    }

    /** Alice and Bob, as the IM SDK knows them. */
    public static void putUsers() {
        // Uids are the lowercase names, alice and bob, which the messages and sign-in use.
        for (String name : new String[]{"Alice", "Bob"}) {
            UserInfo user = new UserInfo();
            user.uid = name.toLowerCase();
            user.displayName = name;
            ChatManager.getInstance().putUserInfo(user);
        }
    }

    /**
     * POSTs a claim as the given user, passing the name as the authToken header; any response
     * other than 200 fails the test.
     */
    public static void claim(String user, long id) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(AppConfig.SERVER_URL + "/red-packet/receive/" + id).openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("authToken", user);
        assertEquals(200, connection.getResponseCode());
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 100 rounds of idling the main looper and sleeping 50 ms, about five seconds; the
        // final assertion fails the test if the condition is still false.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
