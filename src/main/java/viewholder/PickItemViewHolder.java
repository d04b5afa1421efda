/*
 * Shows an Employee item in a pick row the same way, through PickViewHolder.bind(String, String);
 * the item must be an Employee.
 */
package viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import cn.brimetec.chat.kit.organization.model.Employee;

/**
 * An employee row.
 */
public class PickItemViewHolder extends PickViewHolder {

    public PickItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Object item) {
        Employee employee = (Employee) item;
        bind(employee.name, employee.portraitUrl);
    }
}
