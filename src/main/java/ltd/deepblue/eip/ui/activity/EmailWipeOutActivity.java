/*
 * Shows a read-only summary of the invoices passed in through the launching intent's "data" extra.
 * onCreate inflates the layout, binds the view fields, wires the two buttons and then builds the
 * screen in showInvoiceData. The screen gets one row per invoice, a two-column grid of
 * per-invoice-type subtotals and a grand total. The send button sends nothing; it only shows a
 * toast.
 */
package ltd.deepblue.eip.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.ui.activity.base.BasicAnimActivity;
import ltd.deepblue.eip.util.AppHelper;

public class EmailWipeOutActivity extends BasicAnimActivity {

    private LinearLayout detailContainer, sumContainer;
    private TextView totalAmount;
    private ImageButton backButton;
    private Button sendButton;
    /**
     * Null when the intent has no "data" extra; showInvoiceData then leaves every container empty
     * and the total unset.
     */
    private List<InvoiceItemModel> invoiceItems;

    private void initListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only shows the eip_tips_unopen string as a short toast; no email or network call
                // happens here.
                Toast.makeText(EmailWipeOutActivity.this, R.string.eip_tips_unopen, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initViews() {
        detailContainer = findViewById(R.id.ll_detail_content);
        sumContainer = findViewById(R.id.ll_sum_content);
        backButton = findViewById(R.id.btn_back);
        sendButton = findViewById(R.id.btn_send);
        totalAmount = findViewById(R.id.tv_all);
    }

    /**
     * Sums the amounts with BigDecimal, both overall and per invoice type. The map is keyed by the
     * raw type string, so invoices with the same type merge into one subtotal.
     */
    private void showInvoiceData() {
        if (invoiceItems != null && invoiceItems.size() > 0) {
            Map<String, BigDecimal> typeAmount = new HashMap<>();
            BigDecimal all = new BigDecimal(0);
            for (int i = 0; i < invoiceItems.size(); i++) {
                View child = LayoutInflater.from(this).inflate(R.layout.view_email_wipe_out_detail, null);
                TextView tvName = child.findViewById(R.id.tv_name);
                TextView tvSum = child.findViewById(R.id.tv_sum);
                tvName.setText(invoiceItems.get(i).getName());
                tvSum.setText("¥ " + invoiceItems.get(i).getAmount());
                // Each row is 40 dp high with a 10 dp top gap, converted to pixels for the screen
                // density; the subtotal grid below uses the same sizes.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppHelper.dpToPx(this, 40.0F));
                params.setMargins(0, AppHelper.dpToPx(this, 10.0F), 0, 0);
                detailContainer.addView(child, params);
                // The grand total includes every item, whatever its type.
                all = all.add(new BigDecimal(invoiceItems.get(i).getAmount()));
                if (typeAmount.containsKey(invoiceItems.get(i).getInvoiceType())) {
                    BigDecimal value = typeAmount.get(invoiceItems.get(i).getInvoiceType());
                    value = value.add(new BigDecimal(invoiceItems.get(i).getAmount()));
                    typeAmount.put(invoiceItems.get(i).getInvoiceType(), value);
                } else {
                    typeAmount.put(invoiceItems.get(i).getInvoiceType(), new BigDecimal(invoiceItems.get(i).getAmount()));
                }
            }
            List<String> sumLeftList = new ArrayList<>();
            List<String> sumRightList = new ArrayList<>();
            int index = 0;
            // Alternate the per-type sums between the left and right column
            for(Map.Entry<String, BigDecimal> tmpEntry : typeAmount.entrySet()) {
                index++;
                String[] invoiceTypeArray = getResources().getStringArray(R.array.type_list);
                if (index % 2 == 1) {
                    // The type key must parse as an integer that indexes into the type_list array,
                    // which supplies the display name shown before the subtotal.
                    sumLeftList.add(invoiceTypeArray[Integer.parseInt(tmpEntry.getKey())] + "：¥" + tmpEntry.getValue());
                } else {
                    sumRightList.add(invoiceTypeArray[Integer.parseInt(tmpEntry.getKey())] + "：¥" + tmpEntry.getValue());
                }
            }
            // Builds one grid row per left-column entry. For example, types 0, 1, 0, 2 give three
            // map keys, so two go left and one goes right. That makes two rows, and the second
            // row's right cell stays empty. The order of the keys follows HashMap iteration, not
            // input order.
            for (int i = 0; i < sumLeftList.size(); i++) {
                View sumItem = LayoutInflater.from(this).inflate(R.layout.view_email_wipe_out_sum, null);
                TextView tvLeft = sumItem.findViewById(R.id.tv_first);
                TextView tvRight = sumItem.findViewById(R.id.tv_second);
                tvLeft.setText(sumLeftList.get(i));
                // The bounds check stops the last row from reading past the right list when the
                // number of types is odd.
                if (sumRightList.size() > 0 && i < sumRightList.size() && sumRightList.get(i) != null && !TextUtils.isEmpty(sumRightList.get(i))) {
                    tvRight.setText(sumRightList.get(i));
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppHelper.dpToPx(this, 40.0F));
                params.setMargins(0, AppHelper.dpToPx(this, 10.0F), 0, 0);
                sumContainer.addView(sumItem, params);
            }
            totalAmount.setText("发票总金额：¥ " + all.toString());
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_wipe_out);
        // Unchecked cast of the serialized extra; if the extra is missing the result is null,
        // which showInvoiceData handles by drawing nothing.
        invoiceItems = (List<InvoiceItemModel>) getIntent().getSerializableExtra("data");
        // Views must be bound after setContentView and before the listeners and the rendering,
        // because both dereference these fields.
        initViews();
        initListeners();
        showInvoiceData();
    }
}
