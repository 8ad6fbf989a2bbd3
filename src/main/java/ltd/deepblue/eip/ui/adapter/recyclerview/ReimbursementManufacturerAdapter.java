/*
 * Lists reimbursement vendors, each with a name and a logo loaded from the vendor's image URL.
 * Tapping a vendor whose action type is 1 opens WebViewActivity with the vendor's action parameter
 * as the url. Before that, the {[isadmin]}, {[enterpriseid]} and {[reimVendorid]} placeholders are
 * filled with the admin flag, the enterprise id and the vendor id. The Context used to start the
 * activity is captured when the first view holder is created.
 */
package ltd.deepblue.eip.ui.adapter.recyclerview;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.reimvendors.ReimVendor;
import ltd.deepblue.eip.ui.activity.WebViewActivity;
import ltd.deepblue.eip.utils.glide.ImageBindings;

public class ReimbursementManufacturerAdapter extends RecyclerView.Adapter<ReimbursementManufacturerAdapter.ManufacturerViewHolder> {

    /**
     * Set lazily in onCreateViewHolder. Click handlers read it, which works because a holder is
     * always created before it is bound.
     */
    private Context context;
    private final List<ReimVendor> vendors;
    private boolean admin = false;
    private final String enterpriseId;

    public ReimbursementManufacturerAdapter(List<ReimVendor> vendors, boolean admin, String enterpriseId) {
        this.vendors = vendors;
        this.admin = admin;
        this.enterpriseId = enterpriseId;
    }

    @NonNull
    @Override
    public ManufacturerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the first parent's context is kept, and later holders reuse it.
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_reimbursement_manufacturer, parent, false);
        return new ManufacturerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ManufacturerViewHolder holder, int position) {
        ReimVendor vendor = vendors.get(position);
        holder.nameText.setText(vendor.getName());

        ImageBindings.setImageUrl(holder.logoImage, vendor.getImage());

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Vendors with any other action type get a listener that does nothing.
                if (vendor.getReimActionType() == 1) {      // url
                    // 跳转到报销供应商页面
                    Intent intent = new Intent(context, WebViewActivity.class);
                    String actionParameter = vendor.getActionParameter();
                    // Replacement runs only if at least one {[word]} token is present, and other
                    // token names stay as they are. Example: with admin false,
                    // "…?a={[isadmin]}&v={[reimVendorid]}" for vendor id 7 becomes
                    // "…?a=false&v=7".
                    Pattern pattern = Pattern.compile("\\{\\[\\w*\\]\\}");
                    Matcher matcher = pattern.matcher(actionParameter);
                    if (matcher.find()) {
                        actionParameter = actionParameter.replaceAll("\\{\\[isadmin\\]\\}", String.valueOf(admin));
                        // quoteReplacement makes any $ or \ in the enterprise id count literally,
                        // instead of being read as group references in the replacement.
                        actionParameter = actionParameter.replaceAll("\\{\\[enterpriseid\\]\\}", Matcher.quoteReplacement(enterpriseId));
                        actionParameter = actionParameter.replaceAll("\\{\\[reimVendorid\\]\\}", String.valueOf(vendor.getId()));
                    }
                    intent.putExtra("url", actionParameter);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return vendors.size();
    }

    /**
     * Holds the row's views, looked up once when the holder is built so binding avoids repeated
     * findViewById calls.
     */
    static class ManufacturerViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView nameText;
        ImageView logoImage;

        public ManufacturerViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            nameText = itemView.findViewById(R.id.tv_manufacturer_name);
            logoImage = itemView.findViewById(R.id.iv_logo);
        }
    }

}
