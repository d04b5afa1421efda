package cn.brimetec.chat.kit.third.location.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.R;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

/**
 * The README's example of the place search, run through Start:
 * Start cn.brimetec.chat.kit.third.location.ui.activity.LocationSearchExample keyword=站 Lat:double=39.9 Long:double=116.4 city=北京市
 * opens LocationSearchActivity with that current location (none without Lat/Long), types the
 * keyword, prints the places listed and what a tap on the first one returns.
 */
public class LocationSearchExample {

    public static void run() throws Exception {
        Map<String, String> args = new HashMap<>();
        String[] given = System.getProperty("start.args").split("\u0000");
        for (int i = 1; i < given.length; i++) {
            args.put(given[i].substring(0, given[i].indexOf('=')).replace(":double", ""), given[i].substring(given[i].indexOf('=') + 1));
        }
        RuntimeEnvironment.setQualifiers("h2000dp");
        ActivityController<LocationSearchActivity> controller = Robolectric.buildActivity(LocationSearchActivity.class).create();
        if (args.containsKey("Lat") && args.containsKey("Long")) {
            AMapLocation location = new AMapLocation("gps");
            location.setLatitude(Double.parseDouble(args.get("Lat")));
            location.setLongitude(Double.parseDouble(args.get("Long")));
            location.setCity(args.getOrDefault("city", ""));
            controller.get().currentLocation = location;
        }
        Activity activity = controller.start().postCreate(null).resume().visible().get();
        ((EditText) activity.findViewById(R.id.searchEdit)).setText(args.getOrDefault("keyword", "站"));
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        RecyclerView list = activity.findViewById(R.id.resultList);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            System.out.println("place: " + ((TextView) row.findViewById(R.id.result_title)).getText()
                    + " | " + ((TextView) row.findViewById(R.id.result_address)).getText());
        }
        if (list.getChildCount() > 0) {
            list.getChildAt(0).performClick();
            PoiItem picked = shadowOf(activity).getResultIntent().getParcelableExtra("searchInfo");
            System.out.println("returned: result " + shadowOf(activity).getResultCode() + ", searchInfo " + picked.getTitle()
                    + " (" + picked.getLatLonPoint().getLatitude() + ", " + picked.getLatLonPoint().getLongitude() + ")");
        }
    }
}
