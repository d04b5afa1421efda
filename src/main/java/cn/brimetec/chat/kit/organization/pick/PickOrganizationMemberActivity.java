/*
 * Lets the user pick sub-organizations and employees under one organization and returns them to
 * the caller. initViews passes the incoming organizationId (0 when absent) to a
 * PickOrganizationFragment as an argument and registers this activity as its pick listener. Each
 * check callback re-evaluates whether the confirm menu item is enabled. Choosing that item packs
 * the selections into the result intent and finishes.
 */
package cn.brimetec.chat.kit.organization.pick;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import cn.brimetec.chat.kit.AppResources;
import cn.brimetec.chat.kit.BaseActivity;
import cn.brimetec.chat.kit.organization.model.Employee;
import cn.brimetec.chat.kit.organization.model.Organization;

import java.util.ArrayList;
import java.util.Collection;

public class PickOrganizationMemberActivity extends BaseActivity implements PickOrganizationAdapter.PickListener {
    private MenuItem confirmItem;
    private PickOrganizationFragment fragment;
    private int organizationId;

    private void confirmSelection() {
        Intent intent = new Intent();
        Collection<Organization> selectedOrganizations = this.fragment.getSelectedOrganizations();
        Collection<Employee> selectedEmployees = this.fragment.getSelectedEmployees();
        if (selectedOrganizations != null && !selectedOrganizations.isEmpty()) {
            // putExtra has no overload for a general Collection, so the selections are copied into
            // ArrayLists, which pass as Serializable; each extra is added only when non-empty, so
            // the caller must treat a missing organizations or employees key as an empty choice.
            ArrayList organizations = new ArrayList(selectedOrganizations.size());
            organizations.addAll(selectedOrganizations);
            intent.putExtra("organizations", organizations);
        }
        if (selectedEmployees != null && !selectedEmployees.isEmpty()) {
            ArrayList employees = new ArrayList(selectedEmployees.size());
            employees.addAll(selectedEmployees);
            intent.putExtra("employees", employees);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    private void updateConfirmEnabled() {
        // Enabled as soon as either collection is non-empty, e.g. one employee and no
        // organizations; relies on bindMenu having already stored confirmItem.
        if (this.fragment.getSelectedOrganizations().isEmpty() && this.fragment.getSelectedEmployees().isEmpty()) {
            this.confirmItem.setEnabled(false);
        } else {
            this.confirmItem.setEnabled(true);
        }
    }

    @Override
    public void onEmployeeChecked(Employee employee, boolean isChecked) {
        updateConfirmEnabled();
    }

    @Override
    public void onOrganizationChecked(Organization organization, boolean isChecked) {
        updateConfirmEnabled();
    }

    @Override
    public void onOrganizationClicked(Organization organization) {
    }

    @Override
    protected void bindMenu(Menu menu) {
        this.confirmItem = menu.findItem(AppResources.AppIds.confirm);
        // Starts disabled because nothing is selected when the menu is first built.
        this.confirmItem.setEnabled(false);
    }

    @Override
    protected int getMenuId() {
        return AppResources.AppMenus.pickOrganizationMenu;
    }

    @Override
    protected int getContentLayoutId() {
        return AppResources.AppLayouts.pickOrganizationMember;
    }

    @Override
    protected int getToolbarTitleResId() {
        return AppResources.AppStrings.toolbarTitle;
    }

    @Override
    protected void initViews() {
        this.organizationId = getIntent().getIntExtra("organizationId", 0);
        this.fragment = new PickOrganizationFragment();
        this.fragment.setPickListener(this);
        Bundle bundle = new Bundle();
        bundle.putInt("organizationId", this.organizationId);
        this.fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(AppResources.AppIds.fragmentContainer, this.fragment).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the confirm item is handled here; every other item goes to the base class.
        if (menuItem.getItemId() != AppResources.AppIds.confirm) {
            return super.onOptionsItemSelected(menuItem);
        }
        confirmSelection();
        return true;
    }
}
