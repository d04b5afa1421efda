/*
 * Base for pick list rows: the constructor finds the portrait and name views once, and each
 * subclass casts its item in bind(Object) and passes name and portrait URL to bind(String,
 * String).
 */
package viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.AppResources;
import cn.brimetec.chat.kit.utils.ImageLoader;

/**
 * A row of the organization pick list: a portrait and a name, bound from its item.
 */
public abstract class PickViewHolder extends RecyclerView.ViewHolder {
    protected ImageView portraitImageView;
    protected TextView nameTextView;

    public PickViewHolder(@NonNull View itemView) {
        super(itemView);
        portraitImageView = itemView.findViewById(AppResources.AppIds.portraitImageView);
        nameTextView = itemView.findViewById(AppResources.AppIds.nameTextView);
    }

    public abstract void bind(Object item);

    /**
     * Both views are used without a null check, so the row layout must contain both ids.
     */
    protected void bind(String name, String portraitUrl) {
        nameTextView.setText(name);
        ImageLoader.loadImage(itemView.getContext(), portraitUrl, portraitImageView, 8, "#cecfe6", 0);
    }
}
