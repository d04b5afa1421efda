/*
 * Tests LocationSearchActivity's keyword search under Robolectric on a tall screen, so every
 * result row is laid out and counted by getChildCount. open() builds the activity and, when asked,
 * sets its currentLocation field after create and before the remaining lifecycle steps. type()
 * sets the search text and polls with waitFor until the list holds the expected number of rows,
 * then returns the row titles from titles(). The tests cover searching near a location, searching
 * without one, and keywords that leave the list empty.
 */
package cn.brimetec.chat.kit.third.location.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.R;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class LocationSearchActivityTest {

    /**
     * Opens the screen; a current location (central Beijing) is handed to it before it resumes,
     * as its public field. (Its "locationInfo" setting is Gson JSON of the location, which Gson
     * cannot read on the JVM: see the README.)
     */
    private static Activity open(boolean located) {
        // Only create runs here, so the location can be set on the activity before start and
        // resume.
        ActivityController<LocationSearchActivity> controller = Robolectric.buildActivity(LocationSearchActivity.class).create();
        if (located) {
            AMapLocation location = new AMapLocation("gps");
            location.setLatitude(39.9);
            location.setLongitude(116.4);
            location.setCity("北京市");
            controller.get().currentLocation = location;
        }
        // The remaining steps finish the lifecycle and make the window visible, so the list lays
        // out its rows.
        return controller.start().postCreate(null).resume().visible().get();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One more idle after the loop, so a condition that became true during the last sleep is
        // checked with the main looper drained.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    private static List<String> titles(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.resultList);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.result_title)).getText().toString());
        }
        return titles;
    }

    private static List<String> type(Activity activity, String keyword, int rows) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.searchEdit)).setText(keyword);
        // Results arrive asynchronously, so the test waits on the row count and then reads the
        // titles afresh.
        waitFor(() -> titles(activity).size() == rows);
        return titles(activity);
    }

    @Test
    public void listsNearbyMatchesNearestFirstAndReturnsThePickedOne() throws Exception {
        Activity activity = open(true);

        // Other cities' stations and places past the 10 km bound are left out.
        assertEquals(Arrays.asList("北京站", "北京南站", "北京西站"), type(activity, "站", 3));
        // With the location set, this keyword gives one match, and that row is the one tapped
        // below.
        assertEquals(Arrays.asList("国家图书馆"), type(activity, "国家", 1));

        ((RecyclerView) activity.findViewById(R.id.resultList)).getChildAt(0).performClick();
        // Tapping a row should finish with RESULT_OK and the chosen PoiItem under "searchInfo".
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        PoiItem picked = shadowOf(activity).getResultIntent().getParcelableExtra("searchInfo");
        assertEquals("国家图书馆", picked.getTitle());
        assertEquals("北京市", picked.getCityName());
    }

    @Test
    public void withoutALocationSearchesEveryCity() throws Exception {
        Activity activity = open(false);
        // Without a location, the same keyword also matches stations in other cities, and 北京西站 now
        // comes before 北京南站, unlike the nearest-first order.
        assertEquals(Arrays.asList("北京站", "北京西站", "北京南站", "上海站", "广州南站", "深圳北站"), type(activity, "站", 6));
    }

    @Test
    public void noResultOrAClearedKeywordEmptiesTheList() throws Exception {
        Activity activity = open(true);
        type(activity, "站", 3);
        // A keyword with no match and an emptied keyword should both leave zero rows. The "Hotel"
        // search between them first brings a row back, so the last empty list comes from clearing
        // the keyword.
        assertEquals(0, type(activity, "外滩", 0).size());
        type(activity, "Hotel", 1);
        assertEquals(0, type(activity, "", 0).size());
    }
}
