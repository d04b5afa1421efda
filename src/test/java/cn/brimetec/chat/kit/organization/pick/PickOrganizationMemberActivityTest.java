/*
 * Drives PickOrganizationMemberActivity, opened on organization 1, through Robolectric against
 * AppServer and checks what its confirm menu item returns. Each test starts the screen and waits
 * with waitForRows until the RecyclerView shows the expected names in order. It then clicks rows
 * by position and reads the result code and the "organizations" and "employees" extras. The first
 * test also moves into a sub-organization before confirming, so it checks that picks made at the
 * top level survive that move.
 */
package cn.brimetec.chat.kit.organization.pick;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import cn.brimetec.chat.kit.AppConfig;
import cn.brimetec.chat.kit.AppResources;
import cn.brimetec.chat.kit.organization.model.Employee;
import cn.brimetec.chat.kit.organization.model.Organization;
import standin.AppServer;

@RunWith(RobolectricTestRunner.class)
public class PickOrganizationMemberActivityTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so the screen's first load has a server at AppConfig.SERVER_URL
        // to answer it.
        AppServer.start(AppConfig.SERVER_URL);
    }

    @Test
    public void checkedMembersAndSubOrganizationsAreReturned() throws Exception {
        PickOrganizationMemberActivity activity = start();
        RecyclerView list = waitForRows(activity, Arrays.asList("Engineering", "Sales", "Alice", "Bob", "Carol"));
        // The confirm item starts disabled and is enabled by the clicks below. Child positions
        // follow the order waited for above: 1 is Sales, 2 is Alice and 4 is Carol.
        assertFalse(shadowOf(activity).getOptionsMenu().findItem(AppResources.AppIds.confirm).isEnabled());
        list.getChildAt(1).performClick();
        list.getChildAt(2).performClick();
        list.getChildAt(4).performClick();
        assertTrue(shadowOf(activity).getOptionsMenu().findItem(AppResources.AppIds.confirm).isEnabled());

        // Tapping the detail view of row 0 (Engineering) moves into that organization rather than
        // checking it, and the list then shows its members.
        list.getChildAt(0).findViewById(AppResources.AppIds.organizationDetail).performClick();
        waitForRows(activity, Arrays.asList("Dave", "Erin"));

        // Confirming from inside Engineering still returns the top-level picks: one organization
        // with id 3, and Alice and Carol.
        shadowOf(activity).clickMenuItem(AppResources.AppIds.confirm);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        List<Organization> organizations = (List<Organization>) result.getSerializableExtra("organizations");
        assertEquals(1, organizations.size());
        assertEquals(3, organizations.get(0).id);
        // A TreeSet sorts the "id name" strings, so the assertion does not depend on the order in
        // which the extra lists the employees.
        TreeSet<String> employees = new TreeSet<>();
        for (Employee employee : (List<Employee>) result.getSerializableExtra("employees")) {
            employees.add(employee.employeeId + " " + employee.name);
        }
        assertEquals("[e1 Alice, e3 Carol]", employees.toString());
    }

    @Test
    public void confirmingWithNothingCheckedReturnsNoSelection() throws Exception {
        PickOrganizationMemberActivity activity = start();
        RecyclerView list = waitForRows(activity, Arrays.asList("Engineering", "Sales", "Alice", "Bob", "Carol"));
        // Row 3 (Bob) is clicked twice, checking and then unchecking it, so the selection ends
        // empty and confirm stays disabled.
        list.getChildAt(3).performClick();
        list.getChildAt(3).performClick();
        assertFalse(shadowOf(activity).getOptionsMenu().findItem(AppResources.AppIds.confirm).isEnabled());

        // Even with nothing checked, confirming gives RESULT_OK, but neither extra is present, so
        // both read back as null.
        shadowOf(activity).clickMenuItem(AppResources.AppIds.confirm);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertNull(result.getSerializableExtra("organizations"));
        assertNull(result.getSerializableExtra("employees"));
    }

    /**
     * Opens the screen on organization 1 and takes it through create, start and resume with
     * setup().
     */
    private static PickOrganizationMemberActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PickOrganizationMemberActivity.class)
                .putExtra("organizationId", 1);
        return Robolectric.buildActivity(PickOrganizationMemberActivity.class, intent).setup().get();
    }

    /**
     * Waits until the list shows the given names, in order, and returns it.
     */
    private static RecyclerView waitForRows(Activity activity, List<String> names) throws InterruptedException {
        // The list is taken as the first child of the fragment container, so it finds whichever
        // list is shown, including after moving into a sub-organization.
        RecyclerView list = (RecyclerView) ((ViewGroup) activity.findViewById(AppResources.AppIds.fragmentContainer)).getChildAt(0);
        List<String> shown = new ArrayList<>();
        // Polls for up to 5 seconds. Each pass drains the main looper, sleeps 50 ms so background
        // work can post back, and rereads the name of every row laid out. The loop stops once the
        // names match, and the assertion after it reports the last names seen if they never did.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end && !shown.equals(names); ) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
            shown.clear();
            for (int i = 0; i < list.getChildCount(); i++) {
                shown.add(((TextView) list.getChildAt(i).findViewById(AppResources.AppIds.nameTextView)).getText().toString());
            }
        }
        assertEquals(names, shown);
        return list;
    }
}
