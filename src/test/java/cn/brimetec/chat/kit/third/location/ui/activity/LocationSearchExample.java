package cn.brimetec.chat.kit.third.location.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.R;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The README's place search example, run through Start with keyword=... and optionally
 * Lat:double=... Long:double=... city=... (the current location): types the keyword into
 * LocationSearchActivity, prints the places listed and what a tap on the first returns.
 */
public class LocationSearchExample {

    public static void run() throws Exception {
        java.util.Properties args = new java.util.Properties();
        for (String arg : System.getProperty("start.args").replace(":double", "").split("\u0000")) {
            args.load(new java.io.StringReader(arg.replace("\\", "\\\\")));
        }
        RuntimeEnvironment.setQualifiers("h2000dp");
        ActivityController<LocationSearchActivity> controller = Robolectric.buildActivity(LocationSearchActivity.class).create();
        if (args.containsKey("Lat")) {
            AMapLocation location = new AMapLocation("gps");
            location.setLatitude(Double.parseDouble(args.getProperty("Lat")));
            location.setLongitude(Double.parseDouble(args.getProperty("Long")));
            location.setCity(args.getProperty("city", ""));
            controller.get().currentLocation = location;
        }
        Activity activity = controller.start().postCreate(null).resume().visible().get();
        ((EditText) activity.findViewById(R.id.searchEdit)).setText(args.getProperty("keyword", "站"));
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        RecyclerView list = activity.findViewById(R.id.resultList);
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("place: " + ((TextView) list.getChildAt(i).findViewById(R.id.result_title)).getText()
                    + " | " + ((TextView) list.getChildAt(i).findViewById(R.id.result_address)).getText());
        }
        if (list.getChildCount() > 0) {
            list.getChildAt(0).performClick();
            PoiItem picked = shadowOf(activity).getResultIntent().getParcelableExtra("searchInfo");
            System.out.println("returned " + shadowOf(activity).getResultCode() + ": searchInfo " + picked.getTitle());
        }
    }
}
