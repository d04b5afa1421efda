package examples;

import android.content.Context;

import com.google.gson.Gson;

import java.util.Arrays;

import cn.brimetec.chat.kit.AppConfig;
import cn.brimetec.chat.kit.Start;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.conversation.ConversationActivityTest;
import cn.jalbeza.talki.app.MyApp;
import cn.wildfirechat.message.ImageMessageContent;
import cn.wildfirechat.message.LinkMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.notification.RedPackNotificationContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.RedPackInfo;
import cn.wildfirechat.remote.ChatManager;
import standin.RedPacketRoutes;

/**
 * Bob gets a red packet (put into the app server too), an image and a link from Alice; then Start
 * opens ConversationActivity on them.
 */
public class ConversationExample {

    public static void run() throws Exception {
        ConversationActivityTest.putUsers();
        ChatManager.getInstance().signIn("bob");
        MyApp.getContext().getSharedPreferences("authToken", Context.MODE_PRIVATE).edit().putString("authToken", "bob").commit();
        RedPacketRoutes.put(AppConfig.SERVER_URL, 1, "alice", 1, null, "10.00", 3, System.currentTimeMillis() + 86_400_000L);
        RedPackInfo info = new Gson().fromJson("{id:1,type:1,senderId:alice,content:恭喜发财,totalQuantity:3,remainingAmount:10.00,tokenName:USDT}", RedPackInfo.class);
        Conversation conversation = new Conversation(Conversation.ConversationType.Single, "alice", 0);
        ChatManager.getInstance().receive(Arrays.asList(
                new Message(conversation, "alice", new RedPackNotificationContent("[红包]", info)),
                new Message(conversation, "alice", new ImageMessageContent(AppConfig.SERVER_URL + "/avatar?name=photo", null, 800, 400)),
                new Message(conversation, "alice", new LinkMessageContent("Workspace", "Check-in and assets",
                        AppConfig.WEB_URL, AppConfig.SERVER_URL + "/avatar?name=link"))));
        System.setProperty("start.args", String.join("\u0000", ConversationActivity.class.getName(), "type=Single", "target=alice"));
        new Start.Host().start();
    }
}
