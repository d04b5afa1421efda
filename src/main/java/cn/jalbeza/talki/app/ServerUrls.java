package cn.jalbeza.talki.app;

import android.text.TextUtils;

import cn.brimetec.chat.kit.AppConfig;
import cn.brimetec.chat.kit.utils.ConfigUtils;

public class ServerUrls {

    // Debug builds read the configured address and fall back to the test server
    public static String getAddressUrl(){
        String addressUrl;
        if(AppConfig.isDebug){
            addressUrl = ConfigUtils.getString("addressUrl");
            // A missing (null) or empty setting both fall back here. Release builds never read the
            // config.
            if (TextUtils.isEmpty(addressUrl)){
                addressUrl = "http://apptest.devhost.example";
            }
        }else{
            addressUrl = "https://app.messenger.example";
        }
        return addressUrl;
    }

    // Debug builds read the configured host and fall back to the test server
    public static String getHostUrl(){
        String hostUrl;
        if(AppConfig.isDebug){
            hostUrl = ConfigUtils.getString("hostUrl");
            if (TextUtils.isEmpty(hostUrl)){
                // Bare host name with no scheme, unlike the full URL from getAddressUrl.
                hostUrl = "imtest.devhost.example";
            }
        }else{
            hostUrl = "messenger.example";
        }
        return hostUrl;
    }

}
