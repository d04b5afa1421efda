package cn.brimetec.chat.kit.third.location.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.utils.OnItemClickListener;

import com.amap.api.services.core.PoiItem;

import java.util.List;

/**
 * Single-choice result list: selectedPosition is -1 when nothing is picked.
 */
public class LocationResultAdapter extends RecyclerView.Adapter<LocationResultAdapter.ResultViewHolder> {
    private Context context;
    private List<PoiItem> items;
    private int selectedPosition = -1;
    private OnItemClickListener itemClickListener;

    public LocationResultAdapter(Context context, List<PoiItem> items) {
        this.context = context;
        this.items = items;
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    @Override
    public void onBindViewHolder(ResultViewHolder holder, int position) {
        // The bound position is stored on the row so the click handler reads the index of the row
        // actually tapped.
        holder.itemView.setTag(position);

        PoiItem item = this.items.get(position);
        // Both states are set because holders are recycled and may carry a previous check.
        if (position == selectedPosition) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        holder.titleView.setText(item.B());
        // The address is four fields joined with no separator.
        holder.addressView.setText(item.w() + item.h() + item.b() + item.y());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (Integer) v.getTag();

                setSelectedPosition(position);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ResultViewHolder(LayoutInflater.from(this.context).inflate(R.layout.adapter_location_result_layout, parent, false));
    }

    public void setData(List<PoiItem> data) {
        this.items = data;
        // New data resets the selection, since an old index would point at a different item.
        this.selectedPosition = -1;
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * A full refresh is needed so the previously checked row is unchecked as well.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return this.items == null ? 0 : this.items.size();
    }

    static class ResultViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView addressView;
        CheckBox checkBox;

        public ResultViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.result_title);
            addressView = itemView.findViewById(R.id.result_address);
            checkBox = itemView.findViewById(R.id.position_selecter);
        }
    }
}
