/*
 * Lists POI search results in a RecyclerView, one row per item, each with a check box, a title and
 * an address built from province, city, area name and snippet. At most one row is checked. A click
 * stores its position, rebinds every row, then reports the position to the listener. Results
 * arrive through setData, which also resets the selection. The two-argument form also sets the
 * keyword that highlight colours in titles, and that keyword stays until the two-argument form is
 * called again.
 */
package cn.brimetec.chat.kit.third.location.ui.activity;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.utils.OnItemClickListener;

import com.amap.api.services.core.PoiItem;

import java.util.List;

public class LocationResultAdapter extends RecyclerView.Adapter<LocationResultAdapter.ResultViewHolder> {
    private Context context;
    private List<PoiItem> items;
    /**
     * -1 means no row is checked; it equals no position, so every check box binds unchecked.
     */
    private int selectedPosition = -1;
    private OnItemClickListener itemClickListener;
    private String keyword;

    public LocationResultAdapter(Context context, List<PoiItem> items) {
        this.context = context;
        this.items = items;
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    @Override
    public void onBindViewHolder(ResultViewHolder holder, int position) {
        // The tag is rewritten on every bind, so a recycled view reports the row it currently
        // shows when it is clicked.
        holder.itemView.setTag(position);

        PoiItem item = this.items.get(position);
        if (position == selectedPosition) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        holder.titleView.setText(highlight(item.getTitle()));
        holder.addressView.setText(item.getProvinceName() + item.getCityName() + item.getAdName() + item.getSnippet());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (Integer) v.getTag();

                // setSelectedPosition calls notifyDataSetChanged, which rebinds all rows and so
                // unchecks the row that was checked before.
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
        // Positions from the old list would point at other items, so the selection is cleared.
        this.selectedPosition = -1;
        this.notifyDataSetChanged();
    }

    /**
     * Results of a search: the keyword is shown in its own colour wherever it occurs in a title.
     */
    public void setData(List<PoiItem> data, String keyword) {
        this.keyword = keyword;
        setData(data);
    }

    private CharSequence highlight(String title) {
        // A null title or an empty keyword, such as the "" passed when the search field is
        // cleared, is returned without styling.
        if (title == null || TextUtils.isEmpty(keyword)) {
            return title;
        }
        SpannableString text = new SpannableString(title);
        int color = ContextCompat.getColor(context, R.color.location_keyword);
        // Scans for case-insensitive, non-overlapping matches. With title "Cafe cafe" and keyword
        // "caf", i=0 matches and colours 0..3. The skip plus i++ moves i to 3. At i=5 it colours
        // 5..8. The loop stops once i+3 exceeds 9.
        for (int i = 0; i + keyword.length() <= title.length(); i++) {
            if (title.regionMatches(true, i, keyword, 0, keyword.length())) {
                text.setSpan(new ForegroundColorSpan(color), i, i + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Jumping past the match keeps spans from overlapping.
                i += keyword.length() - 1;
            }
        }
        return text;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound from it.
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
