package cn.brimetec.chat.kit.workspace;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import cn.brimetec.chat.kit.conversationlist.ConversationListManager;
import cn.brimetec.chat.kit.webview.SetPayPasswordActivity;
import wendu.dsbridge.DWebView;

/**
 * The workspace page's object in the app, added to its DWebView under the empty namespace. The
 * page asks it to set the pay password (a red envelope needs one); it opens
 * SetPayPasswordActivity and tells the page the outcome, "ok" or "err", through the page's
 * "payStatus" handler.
 */
public class WorkspaceBridge {
    static final int REQUEST_SET_PAY_PASSWORD = 101;

    private final Activity activity;
    private final DWebView webView;

    public WorkspaceBridge(Activity activity, DWebView webView, String url, ConversationListManager conversationListManager) {
        this.activity = activity;
        this.webView = webView;
    }

    @JavascriptInterface
    public void setPayPassword(Object args) {
        activity.runOnUiThread(() -> activity.startActivityForResult(
                SetPayPasswordActivity.createIntent(activity), REQUEST_SET_PAY_PASSWORD));
    }

    /**
     * Takes the results of the screens it opened, and only those.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_SET_PAY_PASSWORD) {
            return false;
        }
        // A password set gives 10087 with PayStatus "ok"; leaving gives RESULT_OK with "err".
        boolean ok = resultCode == 10087 && data != null && "ok".equals(data.getStringExtra("PayStatus"));
        webView.callHandler("payStatus", new Object[]{ok ? "ok" : "err"}, null);
        return true;
    }
}
