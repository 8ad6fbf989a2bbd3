/*
 * Adapts the charge types in a response's Data list to list rows, each showing the type's name and
 * its icon. A row whose Code is in the checked list shows a variant icon, with a check/ path
 * segment inserted before the file name. Other rows, and every row when the checked list is null
 * or empty, show the plain icon. Rows are recycled through a view holder stored in each row's tag.
 */
package ltd.deepblue.eip.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.PersonChargeType;
import ltd.deepblue.eip.http.requestmodel.GetPersonChargeTypesResponse;
import ltd.deepblue.eip.utils.glide.ImageBindings;

class ChargeTypeAdapter extends BaseAdapter {

    /**
     * Read on every call, so getCount and getView follow whatever Data holds at that moment.
     */
    private final GetPersonChargeTypesResponse response;
    private final List<String> checkedCodes;
    private final Context context;

    public ChargeTypeAdapter(Context context, List<String> checked, GetPersonChargeTypesResponse model) {
        this.context = context;
        checkedCodes = checked;
        response = model;
    }

    @Override
    public int getCount() {
        return response.Data.size();
    }

    @Override
    public Object getItem(int position) {
        return response.Data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChargeTypeViewHolder holder = null;

        // A row is inflated only when no recycled view is passed in. The holder caches the label
        // and icon views so recycled rows skip the findViewById lookups.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.dialog_content_type_item, parent, false);
            holder = new ChargeTypeViewHolder();
            holder.position = position;
            holder.label = convertView.findViewById(R.id.textView18);
            holder.icon = convertView.findViewById(R.id.imageView);
            convertView.setTag(holder);
        } else {
            holder = (ChargeTypeViewHolder) convertView.getTag();
        }
        // Refreshed on every bind, because a recycled holder still carries the position it was
        // last bound to.
        holder.position = position;


        PersonChargeType type = response.Data.get(position);
        holder.label.setText(type.Name);
        if (checkedCodes != null && checkedCodes.size() > 0) {
            if (checkedCodes.contains(type.Code)) {
                // checked items use the icon of the same name in the "check/" subfolder
                String[] iconParts = type.Icon.split("/");
                // Everything after the last slash is the file name; cutting its length off the end
                // keeps the prefix with its trailing slash. For a/b/x.png the file name is x.png,
                // the prefix a/b/ and the result a/b/check/x.png. An icon with no slash becomes
                // check/ plus the whole string.
                int length = iconParts[iconParts.length - 1].length();
                String icon = type.Icon.substring(0, type.Icon.length() - length) + "check/" + iconParts[iconParts.length - 1];


                ImageBindings.setImageUrl(holder.icon, icon);
            } else {
                ImageBindings.setImageUrl(holder.icon, type.Icon);
            }
        } else {
            ImageBindings.setImageUrl(holder.icon, type.Icon);
        }

        return convertView;
    }
}
