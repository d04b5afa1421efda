/*
 * Stand-in for the IM SDK's client (not served by any registry; its IM server can't be had): keeps
 * on this machine the messages it is given, users and groups, and the app's settings for the IM
 * server (hostUrl, imPort). Its own inputs, in place of the network and sign-in: receive(messages),
 * putUserInfo, putGroupInfo and signIn.
 */
package cn.wildfirechat.remote;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.brimetec.chat.kit.utils.ConfigUtils;
import cn.jalbeza.talki.app.ServerUrls;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.core.MessageStatus;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.UnreadCount;
import cn.wildfirechat.model.UserInfo;

public class ChatManager {
    private static ChatManager instance;

    private final String clientId = UUID.randomUUID().toString();
    private final List<Message> messages = new ArrayList<>();
    private final Map<String, UserInfo> users = new HashMap<>();
    private final Map<String, GroupInfo> groups = new HashMap<>();
    private final Set<Class<? extends MessageContent>> contentTypes = new LinkedHashSet<>();
    private final List<OnReceiveMessageListener> receiveListeners = new CopyOnWriteArrayList<>();
    private HandlerThread workThread;
    private String userId;
    private long lastMessageId;

    public static synchronized ChatManager A0() {
        if (instance == null) {
            instance = new ChatManager();
        }
        return instance;
    }

    public static ChatManager getInstance() {
        return A0();
    }

    /**
     * The main thread's handler.
     */
    public Handler getMainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    /**
     * The SDK's worker thread's handler.
     */
    public synchronized Handler getWorkHandler() {
        if (workThread == null || !workThread.isAlive()) {
            workThread = new HandlerThread("ChatManager-worker");
            workThread.start();
        }
        return new Handler(workThread.getLooper());
    }

    /**
     * The IM server's host.
     */
    public String S3() {
        return ServerUrls.getHostUrl();
    }

    public String R3() {
        return ServerUrls.getHostUrl();
    }

    /**
     * The IM server's HTTP port.
     */
    public int getServerPort() {
        return Integer.parseInt(ConfigUtils.getString("imPort", "80"));
    }

    /**
     * This client's id.
     */
    public String getClientId() {
        return clientId;
    }

    /**
     * The signed-in user's id.
     */
    public String getUserId() {
        return userId;
    }

    public void signIn(String userId) {
        this.userId = userId;
    }

    /**
     * Encodes a request body for the IM server: a flag byte (0) followed by the bytes.
     */
    public byte[] encodeData(byte[] data) {
        byte[] encoded = new byte[data.length + 1];
        System.arraycopy(data, 0, encoded, 1, data.length);
        return encoded;
    }

    /**
     * Decodes a reply of the IM server, encoded as encodeData does.
     */
    public byte[] decodeData(byte[] data) {
        return Arrays.copyOfRange(data, 1, data.length);
    }

    /**
     * Decodes a reply of the IM server's pb endpoints (type 0: a list, 1: one item; last: whether
     * the reply was compressed, which this server never does).
     */
    public byte[] decodePbData(int type, byte[] data, boolean compressed) {
        return decodeData(data);
    }

    /**
     * Hands back the url at which the IM server serves the media file of the given path.
     */
    public void getAuthorizedMediaUrl(String url, int mediaType, GetAuthorizedMediaUrlCallback callback) {
        callback.onSuccess("http://" + R3() + ":" + getServerPort() + "/fs/" + mediaType + "/" + url + "?cid=" + clientId);
    }

    /**
     * Registers a message content class.
     */
    public void registerMessageContent(Class<? extends MessageContent> contentClass) {
        contentTypes.add(contentClass);
    }

    /**
     * Adds a listener of received messages, called on the main thread.
     */
    public void addOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListeners.add(listener);
    }

    /**
     * The IM server's delivery: stores the messages and hands them to the receive listeners.
     */
    public void receive(List<Message> received) {
        synchronized (messages) {
            for (Message message : received) {
                message.messageId = ++lastMessageId;
                messages.add(message);
            }
        }
        getMainHandler().post(() -> {
            for (OnReceiveMessageListener listener : receiveListeners) {
                listener.onReceiveMessage(received, false);
            }
        });
    }

    /**
     * Unread counts of the conversations of these types and lines.
     */
    public UnreadCount getUnreadCount(List<Conversation.ConversationType> types, List<Integer> lines) {
        UnreadCount count = new UnreadCount();
        for (Message message : select(types, lines)) {
            if (message.status == MessageStatus.Unread) {
                count.unread++;
            } else if (message.status == MessageStatus.Mentioned) {
                count.unreadMention++;
            } else if (message.status == MessageStatus.AllMentioned) {
                count.unreadMentionAll++;
            }
        }
        return count;
    }

    /**
     * Marks the unread messages of the conversations of these types and lines read.
     */
    public void clearUnreadStatus(List<Conversation.ConversationType> types, List<Integer> lines) {
        for (Message message : select(types, lines)) {
            if (message.status == MessageStatus.Unread || message.status == MessageStatus.Mentioned
                    || message.status == MessageStatus.AllMentioned) {
                message.status = MessageStatus.Readed;
            }
        }
    }

    /**
     * Up to count messages of the conversations of these types and lines, with one of these
     * statuses (any if empty), from withUser (any if null), before (or after) the message with id
     * fromIndex (0: from the newest), oldest first.
     */
    public List<Message> getMessages(List<Conversation.ConversationType> types, List<Integer> lines, List<MessageStatus> statuses,
                            long fromIndex, boolean before, int count, String withUser) {
        List<Message> result = new ArrayList<>();
        for (Message message : select(types, lines)) {
            if ((statuses.isEmpty() || statuses.contains(message.status))
                    && (withUser == null || withUser.equals(message.sender))
                    && (before ? fromIndex == 0 || message.messageId < fromIndex : message.messageId > fromIndex)) {
                result.add(message);
            }
        }
        return page(result, before, count);
    }

    /**
     * Up to count messages of the conversation, as the other getMessages.
     */
    public List<Message> getMessages(Conversation conversation, long fromIndex, boolean before, int count, String withUser) {
        List<Message> result = new ArrayList<>();
        for (Message message : getMessages(Arrays.asList(conversation.type), Arrays.asList(conversation.line), new ArrayList<>(),
                fromIndex, before, Integer.MAX_VALUE, withUser)) {
            if (message.conversation.target.equals(conversation.target)) {
                result.add(message);
            }
        }
        return page(result, before, count);
    }

    /**
     * The count messages nearest the starting point: the last ones before it, or the first after.
     */
    private static List<Message> page(List<Message> messages, boolean before, int count) {
        return before ? messages.subList(Math.max(0, messages.size() - count), messages.size())
                : messages.subList(0, Math.min(count, messages.size()));
    }

    private List<Message> select(List<Conversation.ConversationType> types, List<Integer> lines) {
        List<Message> result = new ArrayList<>();
        synchronized (messages) {
            for (Message message : messages) {
                if (types.contains(message.conversation.type) && lines.contains(message.conversation.line)) {
                    result.add(message);
                }
            }
        }
        return result;
    }

    public void setMediaMessagePlayed(long messageId) {
        synchronized (messages) {
            for (Message message : messages) {
                if (message.messageId == messageId) {
                    message.status = MessageStatus.Played;
                }
            }
        }
    }

    public void putUserInfo(UserInfo userInfo) {
        synchronized (users) {
            users.put(userInfo.uid, userInfo);
        }
    }

    /**
     * The user's info; a user the SDK does not know shows under their id.
     */
    public UserInfo getUserInfo(String userId, boolean refresh) {
        synchronized (users) {
            UserInfo userInfo = users.get(userId);
            if (userInfo == null) {
                userInfo = new UserInfo();
                userInfo.uid = userId;
                userInfo.name = userId;
                userInfo.displayName = userId;
            }
            return userInfo;
        }
    }

    public void putGroupInfo(GroupInfo groupInfo) {
        synchronized (groups) {
            groups.put(groupInfo.target, groupInfo);
        }
    }

    /**
     * The group's info, null for a group the SDK does not know.
     */
    public GroupInfo getGroupInfo(String groupId, boolean refresh) {
        synchronized (groups) {
            return groups.get(groupId);
        }
    }
}
