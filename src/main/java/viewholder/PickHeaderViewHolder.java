/*
 * Shows an Organization item in a pick row by passing its name and portrait URL to
 * PickViewHolder.bind(String, String); any other item type fails the cast.
 */
package viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import cn.brimetec.chat.kit.organization.model.Organization;

/**
 * A sub-organization row.
 */
public class PickHeaderViewHolder extends PickViewHolder {

    public PickHeaderViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Object item) {
        Organization organization = (Organization) item;
        bind(organization.name, organization.portraitUrl);
    }
}
