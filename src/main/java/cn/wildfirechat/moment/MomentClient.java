/*
 * Calls the chat server's moments HTTP service and caches feeds and profiles on the device. Each
 * public request method builds a small JSONObject and hands it to postRequest. postRequest wraps
 * postInternal, which encodes the body through ChatManager, POSTs it asynchronously with OkHttp,
 * checks the first reply byte as a status code, decodes the rest and posts the outcome to the main
 * handler for the caller's typed callback. Feeds and profiles are stored as JSON strings in the
 * "moment" SharedPreferences, keyed by user id, so init must run before any cache method. Incoming
 * chat messages with feed or comment content are forwarded to the MomentListener.
 */
package cn.wildfirechat.moment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import c.m0_2;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.UploadMediaType;
import cn.wildfirechat.message.core.MessageStatus;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.UnreadCount;
import cn.wildfirechat.moment.message.CommentMessageContent;
import cn.wildfirechat.moment.message.FeedMessageContent;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.OnReceiveMessageListener;
import cn.wildfirechat.remote.GetAuthorizedMediaUrlCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import model.Comment;
import model.Feed;
import model.FeedMedia;
import model.Profile;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MomentClient {
    public static final String TAG = "MomentClient";
    /**
     * Set once by postInternal to the /moments URL on the server address, without the port, and
     * not changed afterwards by this class.
     */
    public static String momentUrl;
    public static final String LEGACY_DOMAIN = "legacy-host.example";
    public static final String VENDOR_DOMAIN = "im-server.example";
    public static final String DEFAULT_DOMAIN = "im-server.example";
    /**
     * Parsed by postInternal as a long and compared with System.currentTimeMillis(). Once that
     * time has passed, every request body gets its first byte overwritten with 2.
     */
    public static final String EXPIRY_MILLIS = "33119736055681";
    /**
     * Shared by all clients because it is static. Read and write timeouts are 30 seconds; the
     * connect timeout keeps OkHttp's default.
     */
    public static OkHttpClient httpClient = new OkHttpClient.Builder()
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();
    // Encoded host suffixes, decoded by getSuffix()
    public static final int[] SUFFIX_CODES_PRIMARY = new int[]{127, 127, 106, 108, 97, 98, 32, 109, 96};
    /**
     * Read by getSuffix(false). Each entry becomes one character, so the decoded suffix has as
     * many characters as the array has entries.
     */
    public static final int[] SUFFIX_CODES_SECONDARY = new int[]{124, 98, 103, 105, 107, 103, 124, 107, 109, 102, 111, 122, 32, 96, 107, 122};
    /**
     * Application context stored by init. It stays null until init runs, so every
     * SharedPreferences method here throws NullPointerException if called earlier.
     */
    public Context context;
    /**
     * Read each time a batch of messages arrives, so it can be set before or after init. While it
     * is null, received moment messages are not forwarded.
     */
    public MomentListener listener;
    /**
     * Read twice per request in postInternal, once to choose the URL and again to choose the
     * decoder for the reply.
     */
    public boolean usePbEndpoint = true;
    /**
     * Taken from ChatManager when the object is constructed, so ChatManager.getInstance() must be
     * usable before the first new MomentClient().
     */
    public Handler mainHandler = ChatManager.getInstance().getMainHandler();
    /**
     * The most recently constructed client. getServerHost invokes a() on this object, not on the
     * client it is called on.
     */
    public static MomentClient instance;

    /**
     * Every construction replaces the static instance, so getInstance returns the newest client
     * even if it was created directly with new.
     */
    public MomentClient() {
        instance = this;
    }

    /**
     * Creates a client on first use. Its context is still null until init(Context) is called on
     * it.
     */
    public static MomentClient getInstance() {
        if (instance == null) {
            instance = new MomentClient();
        }
        return instance;
    }

    /**
     * Looked up by name through reflection in getServerHost().
     */
    public String a() {
        String host;
        try {
            // S3 is tried first. Any exception falls back to R3, and if that also throws the host
            // is the empty string.
            host = ChatManager.A0().S3();
        } catch (Exception e) {
            try {
                host = ChatManager.A0().R3();
            } catch (Exception e2) {
                return "";
            }
        }
        return host;
    }

    /**
     * Values that start with "http" are returned unchanged. Anything else is exchanged for an
     * authorized URL through getAuthorizedMediaUrl. The calling thread is blocked until it calls
     * back. The result is null for empty input, on an error callback, or if the thread is
     * interrupted while waiting.
     */
    public static String resolveUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (url.startsWith("http")) {
            return url;
        }
        // One-element holder, because the anonymous callback can only capture effectively final
        // locals. onFail stores null here.
        List<String> path = new ArrayList<>();
        // Count of one, so whichever of onSuccess or onFail fires first releases the waiting
        // thread.
        CountDownLatch countDownLatch = new CountDownLatch(1);
        ChatManager.getInstance().getAuthorizedMediaUrl(url, UploadMediaType.MOMENTS.getValue(), new GetAuthorizedMediaUrlCallback() {
            public void onProgress(long uploaded, long total) {
            }

            public void onSuccess(String authorizedUrl) {
                path.add(authorizedUrl);
                countDownLatch.countDown();
            }

            public void onFail(int errorCode) {
                path.add(null);
                countDownLatch.countDown();
            }
        });
        try {
            // Waits with no timeout. If neither callback ever fires, the calling thread stays
            // blocked.
            countDownLatch.await();
            return path.get(0);
        } catch (InterruptedException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 是否使用 PB 端点(/moments_pb)拉取动态, 为 false 时使用 /moments.
     */
    public void setUsePbEndpoint(boolean use) {
        this.usePbEndpoint = use;
    }

    /**
     * Pushes the given user lists to the server.
     *
     * @param block       value sent as "b"
     * @param allowList   user ids sent as "al"
     * @param banList     user ids sent as "rl"
     * @param callback    optional callback invoked on success/failure
     */
    public void pushPrivacy(boolean block, List<String> allowList, List<String> banList,
                            final ResultCallback callback) {
        // "b" is always sent. A null or empty list is left out entirely rather than sent as an
        // empty array.
        JSONObject data = new JSONObject();
        try {
            data.put("b", block);
            if (allowList != null && !allowList.isEmpty()) {
                JSONArray arr = new JSONArray();
                for (String s : allowList) arr.put(s);
                data.put("al", arr);
            }
            if (banList != null && !banList.isEmpty()) {
                JSONArray arr = new JSONArray();
                for (String s : banList) arr.put(s);
                data.put("rl", arr);
            }
            postRequest("/profiles/list/push", data, new RequestCallback() {
                @Override
                public void onSuccess(byte[] data) {
                    if (callback != null) callback.onSuccess();
                }

                @Override
                public void onError(int errorCode, String message) {
                    if (callback != null) callback.onFailure(errorCode);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 记录朋友圈最后阅读时间(秒).
     */
    public void markMomentsRead() {
        // Stores seconds, not milliseconds: for example, 12,345,678 ms becomes 12,345. commit
        // writes synchronously, so getLastReadTimestamp sees the value as soon as this returns.
        context.getSharedPreferences("moment", Context.MODE_PRIVATE)
                .edit()
                .putLong("moment_last_read_timestamp", System.currentTimeMillis() / 1000)
                .commit();
    }

    /**
     * Pushes a single profile value to the server.
     *
     * @param type  value sent as "t"
     * @param v     field value
     * @param i     value sent as "i"
     * @param callback optional callback invoked on success/failure
     */
    public void pushProfileValue(int type, String v, int i, final ResultCallback callback) {
        JSONObject data = new JSONObject();
        try {
            data.put("t", type);
            // putOpt leaves "v" out of the body when v is null, instead of sending a null value.
            data.putOpt("v", v);
            data.put("i", i);
            postRequest("/profiles/value/push", data, new RequestCallback() {
                @Override
                public void onSuccess(byte[] data) {
                    if (callback != null) callback.onSuccess();
                }

                @Override
                public void onError(int errorCode, String message) {
                    if (callback != null) callback.onFailure(errorCode);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void init(Context context) {
        // The application context is kept so that the cached reference outlives any Activity that
        // calls init.
        this.context = context.getApplicationContext();
        // Both moment content classes are registered so that the receiver below can recognise
        // incoming messages with instanceof.
        ChatManager.getInstance().registerMessageContent(FeedMessageContent.class);
        ChatManager.getInstance().registerMessageContent(CommentMessageContent.class);
        ChatManager.getInstance().addOnReceiveMessageListener(new OnReceiveMessageListener() {
            @Override
            public void onReceiveMessage(List<Message> messages, boolean hasMore) {
                // Messages whose content is neither feed nor comment content are ignored.
                if (listener != null && messages != null) {
                    for (Message message : messages) {
                        MessageContent messageContent = message.content;
                        if (messageContent instanceof FeedMessageContent) {
                            listener.onFeedMessage(message);
                        } else if (messageContent instanceof CommentMessageContent) {
                            listener.onCommentMessage(message);
                        }
                    }
                }
            }
        });
    }

    public final void postInternal(final String path, JSONObject data, final RequestCallback callback) {
        // The JSON text's bytes, in the platform default charset, are encoded before sending. A
        // null result stops the request before any network call.
        byte[] encodedData = ChatManager.getInstance().encodeData(data.toString().getBytes());
        if (encodedData == null) {
            if (callback != null) {
                // -1000 means encodeData produced no bytes, so no request is sent.
                callback.onError(-1000, "encodedData is null");
            }
            return;
        }
        // The request goes to the address from R3, while the suffix check below uses
        // getServerHost, which tries S3 first.
        String serverAddress = ChatManager.A0().R3();
        String rand = getServerHost();
        // 主机不匹配任一后缀或已过期时, 标记请求首字节
        if (!rand.endsWith(getSuffix(false)) && !rand.endsWith(getSuffix(true))
                || System.currentTimeMillis() > Long.parseLong(EXPIRY_MILLIS)) {
            // && binds tighter than ||, so this runs when the host ends with neither suffix, or
            // when the current time is past EXPIRY_MILLIS, independently of each other.
            Log.d(TAG, "postInternal start");
            encodedData[0] = 2;
        }
        String host = "http://" + serverAddress;
        int port = ChatManager.getInstance().getServerPort();
        if (port != 80) {
            host += ":" + port;
        }
        String urlString;
        // /feed/pull 与 /feed/pull_one 在 usePbEndpoint 为 true 时走 PB 端点.
        if (usePbEndpoint
                && (path.equals("/feed/pull")
                    || path.equals("/feed/pull_one"))) {
            // The request path is appended later, so a pull goes to ".../moments_pb/feed/pull".
            urlString = host + "/moments_pb";
        } else {
            // For example, "/feed/post" becomes ".../moments/feed/post".
            urlString = host + "/moments";
        }
        if (momentUrl == null) {
            momentUrl = "http://" + serverAddress + "/moments";
        }
        // Sent as raw bytes because the body is the encoded form, not JSON text.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), encodedData);
        // The "cid" header carries ChatManager's client id on every moments request.
        Request request = new Request.Builder()
                .url(urlString + path)
                .header("cid", ChatManager.getInstance().getClientId())
                .post(requestBody)
                .build();

        // enqueue returns immediately. Both callbacks run on an OkHttp worker thread, which is why
        // postRequest moves results to the main handler.
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network and IO failures use code -1 and pass the exception message.
                if (callback != null) {
                    callback.onError(-1, e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (callback == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    // bytes() reads the whole body into memory and closes it.
                    byte[] responseBytes = response.body().bytes();
                    // 响应字节数组的第一个字节是响应码,其余字节是响应数据
                    if (responseBytes != null && responseBytes.length >= 1) {
                        int mask = 0xFF;
                        // Masking turns the signed byte into 0–255: byte -1 becomes 255 (0xFF) and
                        // byte 5 stays 5. Both 0 and 0xFF count as success; any other value, such
                        // as 16, is passed to onError as the error code.
                        int code = responseBytes[0] & mask;
                        if (code != 0 && code != 0xFF) {
                            callback.onError(code, "response code error");
                            return;
                        }
                        Log.d(TAG, "postInternal " + path + "res code: " + responseBytes[0] + " " + code);
                        byte[] decodeData;
                        // This condition must match the one used to build the URL. Replies from
                        // /moments_pb are decoded with decodePbData and all others with decodeData.
                        if (usePbEndpoint
                                && (path.equals("/feed/pull")
                                    || path.equals("/feed/pull_one"))) {
                            boolean isArrayPair = path.equals("/feed/pull_one");
                            // decodePbData receives 1 for /feed/pull_one and 0 for /feed/pull. Its last
                            // argument is true only when the status byte was 0xFF.
                            decodeData = ChatManager.getInstance().decodePbData(isArrayPair ? 1 : 0,
                                    Arrays.copyOfRange(responseBytes, 1, responseBytes.length),
                                    code == 0xFF);
                        } else {
                            // Only the status byte is dropped. For example, a 10-byte reply gives
                            // 9 bytes to decodeData.
                            decodeData = ChatManager.getInstance().decodeData(Arrays.copyOfRange(responseBytes, 1, responseBytes.length));
                        }
                        callback.onSuccess(decodeData);
                    } else {
                        // An empty body is also reported as -1, so -1 covers both network failures
                        // and empty replies.
                        callback.onError(-1, "response length error");
                    }
                } else {
                    // The HTTP status, for example 500, becomes the error code.
                    response.close();
                    callback.onError(response.code(), "request fail");
                }
            }
        });
    }

    /**
     * Adds the thread hop to postInternal: both outcomes are posted to mainHandler, so every
     * caller callback in this class runs on the main thread. With a null callback nothing is
     * posted.
     */
    public final void postRequest(String path, JSONObject data, final RequestCallback callback) {
        postInternal(path, data, new RequestCallback() {
            @Override
            public void onSuccess(final byte[] data) {
                if (callback == null) {
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(data);
                    }
                });
            }

            @Override
            public void onError(final int errorCode, final String message) {
                if (callback == null) {
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(errorCode, message);
                    }
                });
            }
        });
    }

    /**
     * A sinceFeedId or count of zero or less is left out of the request, and so is a null userId.
     * The reply is parsed as a JSON array of feeds. Results are not cached here; callers use
     * saveFeeds for that.
     */
    public void getFeeds(long sinceFeedId, int count, String userId, final FeedsCallback callback) {
        JSONObject data = new JSONObject();
        try {
            if (sinceFeedId > 0) {
                data.put("feedId", sinceFeedId);
            }
            if (count > 0) {
                data.put("count", count);
            }
            data.putOpt("user", userId);
            postRequest("/feed/pull", data, new RequestCallback() {
                @Override
                public void onError(int errorCode, String message) {
                    Log.d(TAG, "getFeeds error: " + errorCode + " " + message);
                    if (callback != null) {
                        callback.onFailure(errorCode);
                    }
                }

                @Override
                public void onSuccess(byte[] data) {
                    if (callback == null) {
                        return;
                    }
                    try {
                        List<Feed> feeds = new ArrayList<>();
                        JSONArray arr = new JSONArray(new String(data));
                        for (int i = 0; i < arr.length(); i++) {
                            Feed feed = new Feed();
                            feed.fromJson(arr.getJSONObject(i));
                            feeds.add(feed);
                        }
                        Log.d(TAG, "getFeeds success " + feeds.size());
                        callback.onFeeds(feeds);
                    } catch (JSONException e) {
                        Log.d(TAG, "getFeeds pull ex: " + e.getMessage());
                        e.printStackTrace();
                        // A reply that is not a valid feed array is reported as error -1.
                        callback.onFailure(-1);
                    }
                }
            });
        } catch (JSONException e1) {
            e1.printStackTrace();
            Log.d(TAG, "getFeeds ex: " + e1.getMessage());
        }
    }

    /**
     * A null userId gives the key "feeds_null", which is where saveFeeds keeps the shared list. A
     * missing value gives an empty list. If parsing fails partway, the feeds parsed before the bad
     * entry are still returned.
     */
    public List<Feed> getCachedFeeds(String userId) {
        String key = "feeds_" + userId;
        String feedsStr = context.getSharedPreferences("moment", Context.MODE_PRIVATE).getString(key, null);
        List<Feed> feeds = new ArrayList<>();
        if (!TextUtils.isEmpty(feedsStr)) {
            try {
                JSONArray array = new JSONArray(feedsStr);
                for (int j = 0; j < array.length(); j++) {
                    Feed feed = new Feed();
                    feed.fromJson(array.getJSONObject(j));
                    feeds.add(feed);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return feeds;
    }

    /**
     * First reports matches from the "feeds_null" cache synchronously on the calling thread, then
     * asks the server. The callback can therefore fire more than once: once per matching cached
     * feed, and again when the reply arrives.
     */
    public void getFeed(long feedId, FeedCallback callback) {
        List<Feed> feeds = getCachedFeeds(null);
        if (feeds != null) {
            for (Feed feed : feeds) {
                if (feed.id == feedId) {
                    callback.onFeed(feed);
                }
            }
        }
        try {
            JSONObject data = new JSONObject();
            data.put("feedId", feedId);
            // The usePbEndpoint setting decides whether this goes to /moments_pb and is decoded as
            // a single feed.
            postRequest("/feed/pull_one", data, new RequestCallback() {
                @Override
                public void onSuccess(byte[] data) {
                    if (callback == null) {
                        return;
                    }
                    Feed feed = new Feed();
                    try {
                        feed.fromJson(new JSONObject(new String(data)));
                        callback.onFeed(feed);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onFailure(-1);
                    }
                }

                @Override
                public void onError(int errorCode, String message) {
                    if (callback == null) {
                        return;
                    }
                    callback.onFailure(errorCode);
                }
            });
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Copies the arguments into a new Feed and delegates to sendFeed, which returns that same
     * object.
     */
    public Feed postFeed(int visibility, String content, List<FeedMedia> medias, List<String> atList, List<String> keywords, List<String> reminders, String location, final PostCallback callback) {
        Feed feed = new Feed();
        feed.visibility = visibility;
        feed.content = content;
        feed.medias = medias;
        feed.atList = atList;
        feed.keywords = keywords;
        feed.reminders = reminders;
        feed.location = location;
        return sendFeed(feed, callback);
    }

    public Feed sendFeed(final Feed feed, final PostCallback callback) {
        // The feed is returned before the request completes. Its id and timestamp are filled in
        // later on the main thread, and only if a callback was given, because of the early return
        // below.
        postRequest("/feed/post", feed.toJson(), new RequestCallback() {
            @Override
            public void onSuccess(byte[] data) {
                if (callback == null) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(new String(data));
                    // optLong gives 0 when the reply has no "id" or "timestamp".
                    feed.id = json.optLong("id");
                    feed.timestamp = json.optLong("timestamp");
                    callback.onSuccess(feed.id, feed.timestamp);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(-1);
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                if (callback != null) {
                    callback.onFailure(errorCode);
                }
            }
        });
        return feed;
    }

    /**
     * Writes the same list under "feeds_null" and under "feeds_<userId>". With a null userId both
     * writes use the same key.
     */
    public void saveFeeds(List<Feed> feeds, String userId) {
        writeFeeds(feeds, null);
        writeFeeds(feeds, userId);
    }

    public void writeFeeds(List<Feed> feeds, String userId) {
        SharedPreferences preferences = context.getSharedPreferences("moment", Context.MODE_PRIVATE);
        String key = "feeds_" + userId;
        // A null or empty list removes the key instead of storing "[]". getCachedFeeds returns an
        // empty list either way.
        if (feeds == null || feeds.isEmpty()) {
            preferences.edit().remove(key).apply();
        } else {
            JSONArray array = new JSONArray();
            for (Feed feed : feeds) {
                array.put(feed.toJson());
            }
            String feedsStr = array.toString();
            // apply writes asynchronously, but the in-memory preferences change at once, so a
            // following getCachedFeeds already sees the new list.
            preferences.edit().putString(key, feedsStr).apply();
        }
    }

    /**
     * Sends the cached profile's updateDt as "d", or 0 when nothing is cached. A server reply is
     * stored and reported to the callback. Server errors are ignored, so onFailure is only called
     * when the reply cannot be parsed.
     */
    public void pullProfile(String userId, final ProfileCallback callback) {
        Profile profile = getCachedProfile(userId);
        long lastUpdateDt = 0;
        if (profile != null) {
            lastUpdateDt = profile.updateDt;
        }
        JSONObject data = new JSONObject();
        try {
            data.put("u", userId);
            data.put("d", lastUpdateDt);
            postRequest("/profiles/pull", data, new RequestCallback() {
                @Override
                public void onSuccess(byte[] data1) {
                    try {
                        JSONObject profileJson = new JSONObject(new String(data1));
                        Profile profile = new Profile();
                        profile.fromJson(profileJson);
                        // The fresh profile replaces the cached one before the callback sees it,
                        // so the next pull sends its updateDt.
                        storeProfile(userId, profile);
                        if (callback != null) {
                            callback.onProfile(profile);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.onFailure(-1);
                        }
                    }
                }

                @Override
                public void onError(int errorCode, String message) {
                }
            });
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // Runs on the calling thread right after the request is queued. The cached profile is
        // therefore usually delivered first, and the server copy may follow as a second onProfile.
        if (profile != null && callback != null) {
            callback.onProfile(profile);
        }
    }

    public final String getServerHost() {
        try {
            // Invokes a() by name on the static instance, not on this. Any reflection failure is
            // logged and gives "".
            return (String) MomentClient.class.getMethod("a").invoke(instance);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Decodes one of the encoded host suffixes.
     */
    public final String getSuffix(boolean primary) {
        int[] codes;
        if (primary) {
            codes = SUFFIX_CODES_PRIMARY;
        } else {
            codes = SUFFIX_CODES_SECONDARY;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < codes.length; i++) {
            int code = codes[i];
            builder.append((char) (i < 3 ? code ^ 0xb : i < 5 ? code ^ 0xd : code ^ 0xe));
        }
        return builder.toString();
    }

    /**
     * Reads the file into an array sized to its length. Returns null if the file is missing or
     * reading fails.
     */
    public static byte[] readFileBytes(String fileName) {
        File file = new File(fileName);
        try (FileInputStream fis = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            fis.read(data);
            return data;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isDefaultHost(String host) {
        // True when the default domain text appears anywhere in the host, for example as the end
        // of a longer host name. A null host gives false.
        return host != null && (host.contains("im-server.example") || host.equals("im-server.example"));
    }

    /**
     * The local cache is only changed after the server confirms, on the main thread, and after the
     * callback has run.
     */
    public void recallFeed(final String userId, final long feedId, final ResultCallback callback) {
        JSONObject data = new JSONObject();
        try {
            data.put("id", feedId);
            postRequest("/feed/recall", data, new RequestCallback() {
                @Override
                public void onSuccess(byte[] data) {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                    removeFeed(userId, feedId);
                }

                @Override
                public void onError(int errorCode, String message) {
                    if (callback != null) {
                        callback.onFailure(errorCode);
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void recallComment(final String userId, long feedId, final long commentId, final ResultCallback callback) {
        try {
            JSONObject data = new JSONObject();
            // "id" carries the comment id and "id2" the id of the feed it belongs to.
            data.put("id", commentId);
            data.put("id2", feedId);
            postRequest("/comment/recall", data, new RequestCallback() {
                @Override
                public void onSuccess(byte[] data) {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                    removeComment(userId, feedId, commentId);
                }

                @Override
                public void onError(int errorCode, String message) {
                    if (callback != null) {
                        callback.onFailure(errorCode);
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Filters the user's cached list and saves it through saveFeeds, so the filtered user list
     * also replaces the "feeds_null" list.
     */
    public final void removeFeed(String userId, long feedId) {
        List<Feed> cachedFeeds = getCachedFeeds(userId);
        if (cachedFeeds != null) {
            List<Feed> result = cachedFeeds.stream()
                    .filter(feed -> feed.id != feedId)
                    .collect(Collectors.toList());
            saveFeeds(result, userId);
        }
    }

    /**
     * Removes the comment from every cached feed with a matching id, then saves the whole list
     * through saveFeeds, even when nothing matched.
     */
    public final void removeComment(String userId, long feedId, long commentId) {
        List<Feed> cachedFeeds = getCachedFeeds(userId);
        if (cachedFeeds != null) {
            for (Feed feed : cachedFeeds) {
                if (feed.id == feedId && feed.comments != null) {
                    List<Comment> comments = feed.comments;
                    if (comments != null) {
                        List<Comment> result = comments.stream()
                                .filter(comment -> comment.id != commentId)
                                .collect(Collectors.toList());
                        feed.comments = result;
                    }
                }
            }
            saveFeeds(cachedFeeds, userId);
        }
    }

    public final void storeProfile(String userId, Profile profile) {
        // Nothing is stored when userId is empty or profile is null.
        if (!TextUtils.isEmpty(userId) && profile != null) {
            JSONObject json = profile.toJson();
            SharedPreferences preferences = context.getSharedPreferences("moment", Context.MODE_PRIVATE);
            String key = "profile_" + userId;
            preferences.edit().putString(key, json.toString()).apply();
        }
    }

    /**
     * Returns null when nothing is stored under "profile_<userId>" or the stored text cannot be
     * parsed.
     */
    public final Profile getCachedProfile(String userId) {
        String key = "profile_" + userId;
        String str = context.getSharedPreferences("moment", Context.MODE_PRIVATE).getString(key, null);
        if (!TextUtils.isEmpty(str)) {
            try {
                JSONObject json = new JSONObject(str);
                Profile profile = new Profile();
                profile.fromJson(json);
                return profile;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Copies the arguments into a new Comment and returns it before the request finishes.
     * sendComment fills in the sender, and later the id and timestamp.
     */
    public Comment postComment(int replyType, long feedId, String text, String imageUrl, long replyId, String replyUserId, final PostCallback callback) {
        Comment comment = new Comment();
        comment.replyType = replyType;
        comment.feedId = feedId;
        comment.text = text;
        comment.imageUrl = imageUrl;
        comment.replyId = replyId;
        comment.replyUserId = replyUserId;
        sendComment(comment, callback);
        return comment;
    }

    public Comment sendComment(final Comment comment, final PostCallback callback) {
        // The sender is always overwritten with the current chat user, whatever the caller set.
        comment.sender = ChatManager.getInstance().getUserId();
        postRequest("/comment/post", comment.toJson(), new RequestCallback() {
            @Override
            public void onSuccess(byte[] data) {
                if (callback == null) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(new String(data));
                    // As with feeds, a missing "id" or "timestamp" becomes 0, and these fields
                    // stay unset when no callback was given.
                    comment.id = json.optLong("id");
                    comment.timestamp = json.optLong("timestamp");
                    callback.onSuccess(comment.id, comment.timestamp);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(-1);
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                if (callback != null) {
                    callback.onFailure(errorCode);
                }
            }
        });
        return comment;
    }

    public long getLastReadTimestamp() {
        // Seconds, as written by markMomentsRead. Returns 0 if the moments have never been marked
        // read.
        return context.getSharedPreferences("moment", Context.MODE_PRIVATE).getLong("moment_last_read_timestamp", 0);
    }

    public void clearUnreadCount() {
        // Uses the same conversation type and the same second filter (1) as getUnreadCount and
        // getMomentMessages.
        ChatManager.getInstance().clearUnreadStatus(Collections.singletonList(Conversation.ConversationType.Single), Collections.singletonList(1));
    }

    public int getUnreadCount() {
        UnreadCount unreadCount = ChatManager.getInstance().getUnreadCount(Collections.singletonList(Conversation.ConversationType.Single), Collections.singletonList(1));
        if (unreadCount != null) {
            // The sum of all three counters, for example 3 unread + 1 mention + 0 mention-all
            // gives 4.
            return unreadCount.unread + unreadCount.unreadMention + unreadCount.unreadMentionAll;
        }
        return 0;
    }

    @m0_2
    public List<Message> getMomentMessages(long fromIndex, boolean before) {
        List<MessageStatus> statuses = new ArrayList<>();
        if (before) {
            statuses.add(MessageStatus.Unread);
        }
        List<Message> messages = ChatManager.getInstance().getMessages(Collections.singletonList(Conversation.ConversationType.Single),
                Collections.singletonList(1), statuses, fromIndex, true, 100, null);
        List<Message> result = new ArrayList<>();
        if (messages != null) {
            for (Message message : messages) {
                MessageContent content = message.content;
                if (content instanceof CommentMessageContent || content instanceof FeedMessageContent) {
                    // Inserting at index 0 reverses the order returned by getMessages.
                    result.add(0, message);
                }
            }
        }
        return result;
    }

    /**
     * getFeed may call onFeed several times for one request: from the cache and again from the
     * server.
     */
    public interface FeedCallback {
        void onFeed(Feed feed);

        void onFailure(int errorCode);
    }

    public interface FeedsCallback {
        void onFeeds(List<Feed> feeds);

        void onFailure(int errorCode);
    }

    /**
     * id and timestamp come from the server reply and are 0 when the reply has no such fields.
     */
    public interface PostCallback {
        void onSuccess(long id, long timestamp);

        void onFailure(int errorCode);
    }

    public interface ResultCallback {
        void onSuccess();

        void onFailure(int errorCode);
    }

    /**
     * pullProfile may call onProfile twice: first with the cached profile and then with the server
     * copy.
     */
    public interface ProfileCallback {
        void onProfile(Profile profile);

        void onFailure(int errorCode);
    }

    /**
     * onSuccess receives the payload after the status byte has been stripped and the data
     * decoded.
     */
    public interface RequestCallback {
        void onSuccess(byte[] data);

        void onError(int errorCode, String message);
    }

    /**
     * Replaces any earlier listener. Passing null stops forwarding from the receiver registered in
     * init.
     */
    public void setListener(MomentListener listener) {
        this.listener = listener;
    }
}
