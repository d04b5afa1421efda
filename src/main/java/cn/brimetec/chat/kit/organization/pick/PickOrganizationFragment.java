/*
 * Shows one organization level at a time in a RecyclerView built in code. It fetches the level
 * from the app server's /organization/{id} path and hands the parsed OrganizationEx to
 * PickOrganizationAdapter. The fragment acts as the adapter's listener and passes each check or
 * click on to an outside pickListener when one is set. Selections live in the adapter, which the
 * selection getters read.
 */
package cn.brimetec.chat.kit.organization.pick;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;

import cn.brimetec.chat.kit.AppConfig;
import cn.brimetec.chat.kit.organization.model.Employee;
import cn.brimetec.chat.kit.organization.model.Organization;
import cn.brimetec.chat.kit.organization.model.OrganizationEx;
import cn.brimetec.chat.kit.net.HttpCallback;
import cn.brimetec.chat.kit.net.HttpClient;

/**
 * Lists the organization of the "organizationId" argument, loaded from the app server, through
 * PickOrganizationAdapter; opening a sub-organization lists that one. Checks go on to the pick
 * listener.
 */
public class PickOrganizationFragment extends Fragment implements PickOrganizationAdapter.PickListener {
    /**
     * Created once with the fragment, so the adapter and its selections outlast each reload of a
     * level.
     */
    private final PickOrganizationAdapter adapter = new PickOrganizationAdapter(this);
    private PickOrganizationAdapter.PickListener pickListener;

    public void setPickListener(PickOrganizationAdapter.PickListener pickListener) {
        this.pickListener = pickListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        // A missing "organizationId" argument reads as 0, so the path becomes /organization/0.
        loadOrganization(requireArguments().getInt("organizationId"));
        return recyclerView;
    }

    private void loadOrganization(int organizationId) {
        HttpClient.getAsync(AppConfig.SERVER_URL + "/organization/" + organizationId, null, new HttpCallback<OrganizationEx>() {
            @Override
            public void onSuccess(OrganizationEx organizationEx) {
                // HttpCallback runs on the main thread, so the adapter can be changed and
                // refreshed directly; the new level replaces the one shown.
                adapter.setOrganization(organizationEx);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String message) {
                // getContext is null once the fragment is detached, so a late failure is dropped
                // without a toast.
                if (getContext() != null) {
                    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public Collection<Organization> getSelectedOrganizations() {
        return adapter.getSelectedOrganizations();
    }

    public Collection<Employee> getSelectedEmployees() {
        return adapter.getSelectedEmployees();
    }

    @Override
    public void onEmployeeChecked(Employee employee, boolean isChecked) {
        // Checks are forwarded only while a listener is set; earlier ones are not replayed when
        // one is set later.
        if (pickListener != null) {
            pickListener.onEmployeeChecked(employee, isChecked);
        }
    }

    @Override
    public void onOrganizationChecked(Organization organization, boolean isChecked) {
        if (pickListener != null) {
            pickListener.onOrganizationChecked(organization, isChecked);
        }
    }

    /**
     * Goes down into the sub-organization, keeping what is checked.
     */
    @Override
    public void onOrganizationClicked(Organization organization) {
        // This only starts the load, so the listener hears of the click before the
        // sub-organization's content arrives.
        loadOrganization(organization.id);
        if (pickListener != null) {
            pickListener.onOrganizationClicked(organization);
        }
    }
}
