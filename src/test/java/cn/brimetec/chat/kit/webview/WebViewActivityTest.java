/*
 * Robolectric tests of WebViewActivity. For every title the tests try, it loads WEB_URL +
 * "build/index.html", registers a WorkspaceBridge under the empty key, and calls the page's
 * "navigate" handler with a route object holding path and state. The helper navigate builds the
 * activity through start, checks the page and the bridge, then waits for that handler call and
 * returns its argument. The second test calls setPayPassword on the bridge. It checks that
 * SetPayPasswordActivity is started for a result and that the returned PayStatus reaches the page
 * as a "payStatus" handler call.
 */
package cn.brimetec.chat.kit.webview;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import cn.brimetec.chat.kit.AppConfig;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.workspace.WorkspaceBridge;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.remote.ChatManager;
import wendu.dsbridge.DWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void eachTitleLoadsThePageAndNavigatesToItsRoute() throws Exception {
        // The group is put into ChatManager first, so the Group red-envelope route can read its
        // name "Team" into state.room.
        GroupInfo group = new GroupInfo();
        group.target = "g1";
        group.name = "Team";
        ChatManager.getInstance().putGroupInfo(group);

        assertEquals("/checkIn", navigate(AppConfig.TITLE_CHECK_IN, null, null).getString("path"));
        assertEquals("/assets", navigate(AppConfig.TITLE_ASSETS, null, null).getString("path"));
        JSONObject details = navigate(AppConfig.TITLE_ASSET_DETAILS, null, null);
        assertEquals("/assetDetails", details.getString("path"));
        // Asset details send state.tokenId "xxx" even though no target is passed.
        assertEquals("xxx", details.getJSONObject("state").getString("tokenId"));

        // For type "Single" the target "bob" becomes state.receiver.uid.
        JSONObject single = navigate(AppConfig.TITLE_RED_ENVELOPE, "bob", "Single");
        assertEquals("/redEnvelope", single.getString("path"));
        assertEquals("bob", single.getJSONObject("state").getJSONObject("receiver").getString("uid"));

        JSONObject room = navigate(AppConfig.TITLE_RED_ENVELOPE, "g1", "Group").getJSONObject("state");
        assertEquals("Team", room.getJSONObject("room").getString("name"));
    }

    @Test
    public void payPasswordResultReachesTheBridgeAndThePage() {
        WebViewActivity activity = start(AppConfig.TITLE_ASSETS, null, null);
        DWebView webView = activity.findViewById(R.id.webView);
        ((WorkspaceBridge) webView.javascriptObjects.get("")).setPayPassword(null);
        // Idles the main looper so any work setPayPassword posted there runs before the started
        // activity is read.
        shadowOf(getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SetPayPasswordActivity.class.getName(), started.intent.getComponent().getClassName());

        // Delivers the same code 10087 and PayStatus "ok" that SetPayPasswordActivity returns in
        // its own test. The newest handler call must then pass "ok" on as "payStatus".
        shadowOf(activity).receiveResult(started.intent, 10087, new Intent().putExtra("PayStatus", "ok"));
        DWebView.HandlerCall last = webView.handlerCalls.get(webView.handlerCalls.size() - 1);
        assertEquals("payStatus", last.name);
        assertEquals("ok", last.args[0]);
    }

    /**
     * Null target and type are still put as extras, so the activity reads them back as null for
     * the titles that need neither.
     */
    private static WebViewActivity start(String title, String target, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("title", title).putExtra("target", target).putExtra("type", type);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    /** The page loaded and the bridge added for the title, the route sent to "navigate". */
    private static JSONObject navigate(String title, String target, String type) throws Exception {
        DWebView webView = start(title, target, type).findViewById(R.id.webView);
        // Every title loads the same built page. The route sent afterwards is what tells the
        // titles apart.
        assertEquals(AppConfig.WEB_URL + "build/index.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.javascriptObjects.get("") instanceof WorkspaceBridge);
        // Moves the main looper clock 300 ms so that delayed tasks posted by the activity run. The
        // loop then polls up to 100 × 20 ms for a "navigate" call.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        for (int i = 0; i < 100 && webView.handlerCalls.stream().noneMatch(c -> c.name.equals("navigate")); i++) {
            Thread.sleep(20);
        }
        // Only the first "navigate" call is used. get() throws if none arrived within the wait.
        DWebView.HandlerCall call = webView.handlerCalls.stream().filter(c -> c.name.equals("navigate")).findFirst().get();
        return (JSONObject) call.args[0];
    }
}
