/*
 * Shows a single web page in a WebView built in code. loadUrl packs the title and the URL into the
 * extras under "title" and "url", and onCreate reads them back under the same keys, so the two
 * must stay in step.
 */
package cn.brimetec.chat.kit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A web page under a title, opened by loadUrl.
 */
public class WfcWebViewActivity extends AppCompatActivity {

    public static void loadUrl(Context context, String title, String url) {
        Intent intent = new Intent(context, WfcWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // links open in this view, not in a browser
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        // The title is set before the page loads and nothing changes it afterwards, so it does not
        // follow the page's own title.
        setTitle(getIntent().getStringExtra("title"));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
