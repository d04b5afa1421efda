package cn.brimetec.chat.kit.webview;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Properties;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.utils.ConfigUtils;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.remote.ChatManager;
import standin.UserSettingRoutes;
import wendu.dsbridge.DWebView;

/**
 * The README's examples, run through Start. title=... [type=Single|Group target=...]: opens
 * WebViewActivity (a Group is first given to the IM SDK stand-in) and prints the page loaded and
 * the handlers called. password=... newPassword=... [code=...]: sets the pay password, requests a
 * code and changes the password with the code mailed (or the one given), printing the toasts.
 */
public class WorkspaceExample {

    public static void run() throws Exception {
        Properties args = new Properties();
        for (String arg : System.getProperty("start.args").split("\u0000")) {
            args.load(new java.io.StringReader(arg));
        }
        String target = args.getProperty("target");
        if (args.containsKey("title")) {
            GroupInfo group = new GroupInfo();
            group.target = target;
            group.name = target;
            ChatManager.getInstance().putGroupInfo(group);
            Activity activity = open(WebViewActivity.class, new Intent().putExtra("title", args.getProperty("title"))
                    .putExtra("target", target).putExtra("type", args.getProperty("type")));
            settle(activity);
            DWebView webView = activity.findViewById(R.id.webView);
            System.out.println("page: " + shadowOf(webView).getLastLoadedUrl() + " " + webView.javascriptObjects);
            for (DWebView.HandlerCall call : webView.handlerCalls) {
                System.out.println("handler " + call.name + ": " + Arrays.toString(call.args));
            }
            return;
        }
        String password = args.getProperty("password");
        Activity set = open(SetPayPasswordActivity.class, new Intent().putExtra("type", 1));
        confirm(set, null, password, password);
        Activity change = open(SetPayPasswordActivity.class, new Intent().putExtra("type", 2));
        change.findViewById(R.id.sendCodeTextView).performClick();
        settle(change);
        String code = UserSettingRoutes.outbox(ConfigUtils.getString("email"));
        System.out.println("mailed: " + code);
        confirm(change, args.getProperty("code", code), password, args.getProperty("newPassword"));
    }

    private static void confirm(Activity activity, String code, String first, String second) throws Exception {
        if (code != null) {
            ((EditText) activity.findViewById(R.id.verificationCodeEditText)).setText(code);
        }
        ((EditText) activity.findViewById(R.id.firstPasswordEditText)).setText(first);
        ((EditText) activity.findViewById(R.id.secondPasswordEditText)).setText(second);
        activity.findViewById(R.id.confirmButton).performClick();
        settle(activity);
    }

    private static Activity open(Class<? extends Activity> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private static void settle(Activity activity) throws Exception {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        System.out.println(activity.getTitle() + ": toast " + ShadowToast.getTextOfLatestToast()
                + (activity.isFinishing() ? ", finished with " + shadowOf(activity).getResultCode() : ""));
    }
}
