package cn.jalbeza.talki.app;

import android.app.Application;
import android.content.Context;

import cn.wildfirechat.moment.MomentClient;

/**
 * The app's Application: keeps the application context for code that has none at hand.
 */
public class MyApp extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        MomentClient.getInstance().init(this);
    }
}
