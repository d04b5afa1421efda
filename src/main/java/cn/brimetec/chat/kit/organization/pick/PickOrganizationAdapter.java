/*
 * Shows the direct children of one OrganizationEx as a checkable list, with sub-organizations in
 * the first rows and employees after them. A tap on a row flips its CheckBox, records the choice
 * in maps keyed by organization id and employeeId, and then tells the PickListener.
 * onBindViewHolder reads the same maps back, so recycled rows show the right state.
 * setOrganization must run before the list is shown, and the owner reads the result through the
 * two getSelected methods.
 */
package cn.brimetec.chat.kit.organization.pick;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.AppResources;
import cn.brimetec.chat.kit.organization.model.Employee;
import cn.brimetec.chat.kit.organization.model.Organization;
import cn.brimetec.chat.kit.organization.model.OrganizationEx;

import viewholder.PickHeaderViewHolder;
import viewholder.PickItemViewHolder;
import viewholder.PickViewHolder;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PickOrganizationAdapter extends RecyclerView.Adapter<PickViewHolder> {
    private Fragment fragment;
    private OrganizationEx organization;
    private PickListener listener;
    /**
     * Selections are kept by key rather than by row position, so a row scrolled out and rebound
     * keeps its check, and two employees sharing one employeeId occupy a single entry.
     */
    private Map<String, Employee> selectedEmployees;
    private Map<Integer, Organization> selectedOrganizations;

    interface PickListener {
        void onEmployeeChecked(Employee employee, boolean isChecked);

        void onOrganizationChecked(Organization organization, boolean isChecked);

        void onOrganizationClicked(Organization organization);
    }

    public PickOrganizationAdapter(Fragment fragment) {
        this.fragment = fragment;
        this.selectedEmployees = new HashMap();
        this.selectedOrganizations = new HashMap();
    }

    private int getEmployeeCount() {
        List<Employee> list = this.organization.employees;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    private int getOrganizationCount() {
        List<Organization> list = this.organization.subOrganizations;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    private void toggleSelection(CheckBox checkBox, PickViewHolder viewHolder, View view) {
        // The row view receives the click, not the CheckBox, so the new state is computed from the
        // box and set on it by hand.
        boolean isChecked = !checkBox.isChecked();
        checkBox.setChecked(isChecked);
        int position = viewHolder.getBindingAdapterPosition();
        // Rows below the sub-organization count are organizations; later rows map to employees by
        // subtracting that count, e.g. with 3 sub-organizations and 5 employees, position 4 is
        // employees.get(1).
        if (position < getOrganizationCount()) {
            Organization organization = this.organization.subOrganizations.get(position);
            if (isChecked) {
                this.selectedOrganizations.put(organization.id, organization);
            } else {
                this.selectedOrganizations.remove(organization.id);
            }
            if (this.listener != null) {
                this.listener.onOrganizationChecked(organization, isChecked);
                return;
            }
            return;
        }
        Employee employee = this.organization.employees.get(position - getOrganizationCount());
        if (isChecked) {
            this.selectedEmployees.put(employee.employeeId, employee);
        } else {
            this.selectedEmployees.remove(employee.employeeId);
        }
        // The map is updated before the listener runs, so a listener that calls
        // getSelectedEmployees already sees the change.
        if (this.listener != null) {
            this.listener.onEmployeeChecked(employee, isChecked);
        }
    }

    /**
     * Returns the map's live values view, not a copy, in HashMap order rather than list order;
     * later toggles show up in it.
     */
    public Collection<Employee> getSelectedEmployees() {
        return this.selectedEmployees.values();
    }

    public Collection<Organization> getSelectedOrganizations() {
        return this.selectedOrganizations.values();
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setOrganization is called, which keeps RecyclerView from calling
        // getItemViewType or onBindViewHolder, both of which dereference organization.
        if (this.organization == null) {
            return 0;
        }
        return getOrganizationCount() + getEmployeeCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position < getOrganizationCount() ? AppResources.AppLayouts.organizationHeader : AppResources.AppLayouts.pickItem;
    }

    @Override
    public void onBindViewHolder(@NonNull PickViewHolder holder, int position) {
        Object item;
        // The check state is restored on every bind from the selection maps, because a recycled
        // view still holds the previous row's check.
        CheckBox checkBox = holder.itemView.findViewById(AppResources.AppIds.checkBox);
        if (position < getOrganizationCount()) {
            item = this.organization.subOrganizations.get(position);
            checkBox.setChecked(this.selectedOrganizations.containsKey(((Organization) item).id));
        } else {
            item = this.organization.employees.get(position - getOrganizationCount());
            checkBox.setChecked(this.selectedEmployees.containsKey(((Employee) item).employeeId));
        }
        holder.bind(item);
    }

    @Override
    @NonNull
    public PickViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        PickViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layout = AppResources.AppLayouts.organizationHeader;
        if (viewType == layout) {
            view = inflater.inflate(layout, parent, false);
            viewHolder = new PickHeaderViewHolder(view);
            // Header rows also report taps on their detail view through onOrganizationClicked;
            // that view handles its own click, so such a tap does not toggle the row's check.
            view.findViewById(AppResources.AppIds.organizationDetail).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        int position = viewHolder.getBindingAdapterPosition();
                        PickOrganizationAdapter.this.listener.onOrganizationClicked(organization.subOrganizations.get(position));
                    }
                }
            });
        } else {
            view = inflater.inflate(AppResources.AppLayouts.pickItem, parent, false);
            viewHolder = new PickItemViewHolder(view);
        }
        CheckBox checkBox = view.findViewById(AppResources.AppIds.checkBox);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSelection(checkBox, viewHolder, v);
            }
        });
        return viewHolder;
    }

    public void setListener(PickListener listener) {
        this.listener = listener;
    }

    /**
     * Neither notifies the list nor clears the current selections, so the caller must refresh the
     * adapter, and picks from an earlier organization stay in the maps.
     */
    public void setOrganization(OrganizationEx organization) {
        this.organization = organization;
    }
}
