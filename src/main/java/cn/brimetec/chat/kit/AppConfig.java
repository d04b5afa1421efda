package cn.brimetec.chat.kit;

import cn.jalbeza.talki.app.ServerUrls;

public class AppConfig {
    public static final boolean isDebug = true;
    public static final boolean DEBUG = isDebug;

    // the app server
    public static final String SERVER_URL = ServerUrls.getAddressUrl();
    public static final String APP_SERVER_ADDRESS = SERVER_URL;
    // the workspace web front end, served beside the app server
    public static final String WEB_URL = SERVER_URL + "/workspace/";

    // titles of the workspace pages (WebViewActivity)
    public static final String TITLE_CHECK_IN = "签到";
    public static final String TITLE_ASSETS = "资产";
    public static final String TITLE_ASSET_DETAILS = "资产详情";
    public static final String TITLE_RED_ENVELOPE = "红包";
}
