/*
 * Shows a list of EnterpriseModel names as single-choice rows, each with a check box. Tapping a
 * row's content layout stores that row's index in selectedPosition, reports the model to the
 * EnterpriseCallback and redraws the list, so getView checks only the row whose index matches.
 * updateData swaps the backing list and refreshes without clearing selectedPosition.
 */
package ltd.deepblue.eip.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.callback.EnterpriseCallback;
import ltd.deepblue.eip.http.model.enterprise.EnterpriseModel;

/**
 * 企业选择页面adapter
 */
public class EnterpriseBindingAdapter extends BaseAdapter {
    /**
     * Index of the checked row; -1 matches no position, so nothing is checked until a row is
     * tapped.
     */
    public int selectedPosition = -1;
    private final Context context;
    private List<EnterpriseModel> enterprises;
    private final EnterpriseCallback listener;

    public EnterpriseBindingAdapter(Context c, List<EnterpriseModel> enterprises, EnterpriseCallback clickListener) {
        context = c;
        this.enterprises = enterprises;
        listener = clickListener;
    }

    public void updateData(List<EnterpriseModel> enterprises) {
        this.enterprises = enterprises;
        // selectedPosition is kept, so after a swap it points at the same index in the new list.
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero rows, so the list shows nothing instead of reading from
        // a null list.
        if (enterprises == null || enterprises.size() <= 0) {
            return 0;
        }
        return enterprises.size();
    }

    @Override
    public Object getItem(int arg0) {
        return enterprises.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    public View getView(final int position, View cView, ViewGroup arg2) {
        View convertView = cView;
        EnterpriseViewHolder holder;
        // Only a fresh row inflates the layout and looks up its child views; a recycled row reuses
        // the holder stored in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_binding_enterprise_layout, null);
            holder = new EnterpriseViewHolder();

            holder.nameView = convertView.findViewById(R.id.tv_name);
            holder.checkBox = convertView.findViewById(R.id.ck_header);
            holder.contentLayout = convertView.findViewById(R.id.rl_content_layout);

            convertView.setTag(holder);
        } else {
            holder = (EnterpriseViewHolder) convertView.getTag();
        }
        final EnterpriseModel enterprise = enterprises.get(position);
        holder.nameView.setText(enterprise.getName());
        // Set on every bind because a recycled row may now show a different position; e.g. tapping
        // row 2 sets selectedPosition to 2, and the refresh checks row 2 and unchecks the rest.
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPosition = position;
                listener.onEnterpriseSelected(enterprise);
                notifyDataSetChanged();
            }
        });
        if (selectedPosition == position) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        return convertView;
    }

    private class EnterpriseViewHolder {
        TextView nameView;
        CheckBox checkBox;
        RelativeLayout contentLayout;
    }

}
