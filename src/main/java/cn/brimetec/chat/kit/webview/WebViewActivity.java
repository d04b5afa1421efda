/*
 * Hosts a DSBridge web page for a feature picked by the "title" extra: check-in, assets, asset
 * details or red envelope. init loads the server page when AppConfig.WEB_URL is set and the
 * bundled asset page otherwise, and registers a WorkspaceBridge for calls from the page. It then
 * routes the page by calling its "navigate" handler with a JSON object holding a path, the auth
 * token and, for some routes, a "state". For red envelopes the state describes the user or group
 * named by the "target" and "type" extras and is sent after a 300 ms delay. Activity results go to
 * the bridge before the base class.
 */
package cn.brimetec.chat.kit.webview;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import androidx.lifecycle.ViewModelProviders;

import annotation.Nullable;

import cn.brimetec.chat.kit.AppConfig;
import cn.brimetec.chat.kit.BaseAppActivity;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.conversationlist.ConversationListManager;
import cn.brimetec.chat.kit.group.GroupViewModel;
import cn.brimetec.chat.kit.utils.LogUtil;
import cn.brimetec.chat.kit.workspace.WorkspaceBridge;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.gyf.immersionbar.ImmersionBar;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewActivity extends BaseAppActivity {

    DWebView webView;

    private static final List<Conversation.ConversationType> GROUP_CONVERSATION_TYPES = Arrays.asList(Conversation.ConversationType.Group);
    private static final List<Integer> ALLOWED_TYPES = Arrays.asList(0);
    /**
     * Id of the user or group the red envelope is for; it is read together with type.
     */
    private String target;
    private String type;  //Group,Single
    private String title;
    private ConversationListManager conversationListManager;
    /**
     * Page bundled in the app's assets, used only when AppConfig.WEB_URL is empty.
     */
    private String localHtmlUrl = "file:///android_asset/JSSDKDemo.html";
    /**
     * Built by plain concatenation, so WEB_URL needs its own trailing slash for the path to
     * resolve.
     */
    private String serverHtmlUrl = AppConfig.WEB_URL + "build/index.html";
    /**
     * Kept so that onActivityResult can hand results to the same bridge the page talks to.
     */
    private WorkspaceBridge workspaceBridge;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initData() {
        super.initData();
        // Views must be bound before init, which configures webView straight away.
        bindViews();
        init();
    }

    private void bindViews() {
        webView = findViewById(R.id.webView);
    }


    @Override
    protected void initListeners() {
        super.initListeners();
    }


    private void init() {
        SharedPreferences sp = getSharedPreferences("authToken", MODE_PRIVATE);

        String authToken = sp.getString("authToken", "");

        LogUtil.log("authToken==webview==" + !TextUtils.isEmpty(authToken));
        title = getIntent().getStringExtra("title");

        // Check-in draws its page under a transparent status bar; every other title gets dark
        // status-bar text through ImmersionBar.
        if (title.equals(AppConfig.TITLE_CHECK_IN)) {//需要将状态栏设置为透明的样式
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);

        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .init();
        }

        target = getIntent().getStringExtra("target");

        type = getIntent().getStringExtra("type");

        LogUtil.log("url====" + title + "path===" + localHtmlUrl + "===pathHtml====" + AppConfig.WEB_URL + "===target===" + target + "====type===" + type);
        WebSettings webSettings = webView.getSettings();
        // JavaScript is required for the page and the bridge; DOM storage lets the page use web
        // storage.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setAllowFileAccess(true);
        webView.setWebChromeClient(new WebChromeClient());
        // Compatibility mode lets a secure page load some insecure subresources, as the platform
        // allows.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // The bridge is registered before loadUrl so that it exists when the page starts calling
        // native methods.
        if (!TextUtils.isEmpty(AppConfig.WEB_URL)) {
            workspaceBridge = new WorkspaceBridge(this, webView, serverHtmlUrl, conversationListManager);
            webView.addJavascriptObject(workspaceBridge, "");
            webView.loadUrl(serverHtmlUrl);

        } else {

            workspaceBridge = new WorkspaceBridge(this, webView, localHtmlUrl, conversationListManager);
            webView.addJavascriptObject(workspaceBridge, "");
            webView.loadUrl(localHtmlUrl);

        }
        if (AppConfig.DEBUG) {
            webView.setWebContentsDebuggingEnabled(true);
        }


        // The page's reply is only logged.
        webView.callHandler("version", null, (String value) -> {
            logVersion(value);
        });


        // One object shared by every branch; each branch fills in "path" and "authtoken", and some
        // also add a "state".
        JSONObject json = new JSONObject();
        if (title.equals(AppConfig.TITLE_CHECK_IN)) {

            try {
                json.put("path", "/checkIn");
                json.put("authtoken", authToken);
                // Logged through withoutAuthToken so the token never reaches the log.
                LogUtil.logWithTag("json===", withoutAuthToken(json));
                webView.callHandler("navigate", new Object[]{json}, (String value) -> {
                    onCheckInResult(value);
                });
            } catch (JSONException e) {
                // JSON errors are rethrown unchecked instead of sending a half-built request.
                throw new RuntimeException(e);
            }
        } else if (title.equals(AppConfig.TITLE_ASSETS)) {

            try {
                json.put("path", "/assets");
                json.put("authtoken", authToken);
                LogUtil.logWithTag("json===", withoutAuthToken(json));
                webView.callHandler("navigate", new Object[]{json}, (String value) -> {
                    onAssetsResult(value);
                });
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        } else if (title.equals(AppConfig.TITLE_ASSET_DETAILS)) {
            JSONObject state = new JSONObject();
            try {
                json.put("path", "/assetDetails");
                json.put("authtoken", authToken);
                state.put("tokenId", "xxx");

                json.put("state", state);
                LogUtil.logWithTag("json===", withoutAuthToken(json));

                webView.callHandler("navigate", new Object[]{json}, (String value) -> {
                    onAssetDetailsResult(value);
                });
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        } else if (title.equals(AppConfig.TITLE_RED_ENVELOPE)) {

            // "type" selects the receiver kind; any value other than "Single" or "Group" sends no
            // navigate call.
            if ("Single".equals(type)) {
                LogUtil.log("===Single==json==打开webview====");

                // Waits 300 ms on the main thread, then looks up the user on the chat SDK's work
                // handler before building the request.
                new Handler().postDelayed(new Runnable() {
                    @Override

                    public void run() {

                        ChatManager.getInstance().getWorkHandler().post(() -> {
                            sendSingleRedEnvelope(json, authToken);
                        });
                    }
                }, 300);
            } else if ("Group".equals(type)) {
                GroupViewModel groupViewModel = ViewModelProviders.of(this).get(GroupViewModel.class);
                // Group info is fetched now, on the main thread, and read when the delayed
                // runnable runs 300 ms later.
                GroupInfo groupInfo = groupViewModel.getGroupInfo(target, true);

                new Handler().postDelayed(new Runnable() {
                    @Override

                    public void run() {

                        try {
                            JSONObject state = new JSONObject();
                            json.put("path", "/redEnvelope");
                            json.put("authtoken", authToken);
                            // State type 2 marks a group envelope, while sendSingleRedEnvelope
                            // uses 1 for a single receiver.
                            state.put("type", 2);
                            JSONObject room = new JSONObject();
                            // Each GroupInfo field is copied under its own name, except "type",
                            // which is stored as "GroupType".
                            room.put("uid", groupInfo.target);
                            room.put("GroupType", groupInfo.type);
                            room.put("name", groupInfo.name);
                            room.put("portrait", groupInfo.portrait);
                            room.put("owner", groupInfo.owner);
                            room.put("memberCount", groupInfo.memberCount);
                            room.put("extra", groupInfo.extra);
                            room.put("remark", groupInfo.remark);
                            room.put("updateDt", groupInfo.updateDt);
                            room.put("mute", groupInfo.mute);
                            room.put("joinType", groupInfo.joinType);
                            room.put("privateChat", groupInfo.privateChat);
                            room.put("searchable", groupInfo.searchable);
                            room.put("historyMessage", groupInfo.historyMessage);
                            room.put("maxMemberCount", groupInfo.maxMemberCount);
                            room.put("superGroup", groupInfo.superGroup);
                            state.put("room", room);
                            json.put("state", state);
                            LogUtil.logWithTag("===Group==json===", withoutAuthToken(json));

                            webView.callHandler("navigate", new Object[]{json}, (String value) -> {
                                onGroupCallResult(value);
                            });
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }, 300);
            }


        }


    }


    /**
     * Sets only "title", so the red-envelope flow, which also reads "target" and "type", must be
     * started with an intent that carries them.
     */
    public static void start(Context context, String title) {

        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }


    @Override
    protected void onPause() {
        super.onPause();


    }

    // Copy of the request for logging, without the auth token
    private static String withoutAuthToken(JSONObject json) throws JSONException {
        // Round-trips through a string to get a separate object, so removing the key leaves the
        // object later passed to navigate unchanged.
        JSONObject copy = new JSONObject(json.toString());
        copy.remove("authtoken");
        return copy.toString();
    }

    private static void logVersion(String value) {
        LogUtil.log("version：" + value);
    }

    private static void onCheckInResult(String value) {
        LogUtil.logWithTag("jsbridge", "call succeed,return value is " + value);
    }

    private static void onAssetsResult(String value) {
        LogUtil.logWithTag("jsbridge", "call succeed,return value is " + value);
    }

    private static void onAssetDetailsResult(String value) {
        LogUtil.logWithTag("jsbridge", "call succeed,return value is " + value);
    }

    private static void onGroupCallResult(String value) {
        LogUtil.logWithTag("jsbridge", "call succeed,return value is " + value);
    }

    private void sendSingleRedEnvelope(JSONObject json, String authToken) {
        // Runs on the work handler thread; the receiver object copies each field of this UserInfo
        // under its own name.
        UserInfo userInfo = ChatManager.getInstance().getUserInfo(target, true);
        try {
            JSONObject state = new JSONObject();
            json.put("path", "/redEnvelope");
            json.put("authtoken", authToken);

            // Type 1 marks a single-receiver envelope.
            state.put("type", 1);
            JSONObject receiver = new JSONObject();
            receiver.put("address", userInfo.address);
            receiver.put("company", userInfo.company);
            receiver.put("deleted", userInfo.deleted);
            receiver.put("displayName", userInfo.displayName);
            receiver.put("email", userInfo.email);
            receiver.put("extra", userInfo.extra);
            receiver.put("friendAlias", userInfo.friendAlias);
            receiver.put("gender", userInfo.gender);
            receiver.put("groupAlias", userInfo.groupAlias);
            receiver.put("mobile", userInfo.mobile);
            receiver.put("name", userInfo.name);
            receiver.put("portrait", userInfo.portrait);
            receiver.put("social", userInfo.social);
            receiver.put("type", userInfo.type);
            receiver.put("uid", userInfo.uid);
            receiver.put("updateDt", userInfo.updateDt);

            state.put("receiver", receiver);
            json.put("state", state);
            LogUtil.logWithTag("===Single==json===", withoutAuthToken(json));

            webView.callHandler("navigate", new Object[]{json}, (String value) -> {
                onCallResult(value);
            });
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    private static void onCallResult(String value) {
        LogUtil.logWithTag("jsbridge", "call succeed,return value is " + value);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The bridge gets the first claim on every result; only results it reports as unhandled
        // (false) reach the base class.
        if (!workspaceBridge.handleActivityResult(requestCode, resultCode, data)) {

            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
