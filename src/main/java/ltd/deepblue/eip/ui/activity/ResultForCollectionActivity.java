/*
 * Shows a list of collected invoices passed in the launching Intent as a serializable "model"
 * extra, with a count line above it. When there is nothing to show, it shows a no-data layout
 * instead. onCreate reads the model, binds the views and adapter, wires both buttons to close the
 * screen, and fills the content once. Nothing reloads it afterwards.
 */
package ltd.deepblue.eip.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.invoice.InvoiceListModel;
import ltd.deepblue.eip.ui.activity.base.BasicAnimActivity;
import ltd.deepblue.eip.ui.adapter.InvoiceListAdapter;

@Deprecated
public class ResultForCollectionActivity extends BasicAnimActivity {

	/**
	 * 界面元素
	 */
	private ImageButton backButton;
	private Button completeButton;
	private TextView countText;
	private LinearLayout noDataLayout;
	private ListView listView;

	/**
	 * 数据
	 */
	private InvoiceListModel model;
	private InvoiceListAdapter adapter;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_result_for_collection);
		// May be null if the extra is missing; refreshContent treats that as no data.
		model = (InvoiceListModel) getIntent().getSerializableExtra("model");

		// findViews must come first because it creates the adapter and view fields that
		// setListeners and refreshContent use.
		findViews();
		setListeners();
		refreshContent();
	}

	private void setListeners() {
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		// The complete button behaves exactly like back: it only closes the screen.
		completeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}

	private void findViews() {
		backButton = findViewById(R.id.btn_back);
		completeButton = findViewById(R.id.btn_complete);
		noDataLayout = findViewById(R.id.ll_no_data);
		listView = findViewById(R.id.lv_invoice_collection);
		adapter = new InvoiceListAdapter(this, model);
		listView.setAdapter(adapter);
		countText = findViewById(R.id.tv_count);
	}

	private void refreshContent() {
		// A null model, a null list or an empty list all count as no data. The short-circuit order
		// keeps getDataList from being called on a null model.
		if (model == null || model.getDataList() == null || model.getDataList().size() <= 0) {
			noDataLayout.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			countText.setVisibility(View.GONE);
		} else {
			noDataLayout.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			countText.setVisibility(View.VISIBLE);
			adapter.setInvoiceList(model);
			// The resource format string receives the invoice count as its one argument; for
			// example, three invoices put 3 into it.
			String sResult = String.format(getResources().getString(R.string.eip_invoice_collection_result), model
					.getDataList().size());
			countText.setText(sResult);
		}
	}
}
