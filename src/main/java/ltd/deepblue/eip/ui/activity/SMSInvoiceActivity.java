/*
 * Lets the user type or paste SMS text, submit it to the server to create invoices, and see
 * existing invoices below, grouped under date headers. initView2 binds the adapter to the shared
 * items list, loads invoices, and wires the text counter and the EditText's touch-scroll handling.
 * It also wires the clear, paste and submit controls. Submitting sends the text and toasts how
 * many invoices were added and how many already existed. The activity reloads the list when
 * EventBus delivers an ExtraHolder whose value is a SlotHolder.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.api.service.InvoiceApi2;
import ltd.deepblue.eip.cache2.InvoiceQueries;
import ltd.deepblue.eip.holder.general.ExtraHolder;
import ltd.deepblue.eip.holder.general.SlotHolder;
import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.invoice.config.SystemConfig;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.util.ClipboardHelper;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.databinding.ActivitySmsinvoiceBinding;
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.http.request.invoice.CreateInvoiceByShortMessageRequest;
import ltd.deepblue.eip.http.response.invoice.BatchCreateInvoiceResponse;
import ltd.deepblue.eip.http.response.invoice.GetInvoicesResponse;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;
import ltd.deepblue.eip.ui.adapter.entity.invoice.CheckableExpandableInvoice;
import ltd.deepblue.eip.ui.adapter.entity.invoice.ExpandableItemBase;
import ltd.deepblue.eip.ui.adapter.entity.invoice.TextItem;
import ltd.deepblue.eip.ui.adapter.recyclerview.InvoiceAdapter;
import ltd.deepblue.eip.view.LoadingDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/App/SMSInvoiceActivity")
public class SMSInvoiceActivity extends DataBindingActivity<ActivitySmsinvoiceBinding> {

	/**
	 * 标识
	 */

	private final String tag2 = "SMSInvoice";

	/**
	 * 适配器
	 */
	private InvoiceAdapter invoiceAdapter;


	/**
	 * One list instance shared with the adapter; loadInvoices replaces its contents in place and
	 * never reassigns it.
	 */
	private final List<ExpandableItemBase> items = new ArrayList<>();

	/**
	 * 对话框
	 */
	private LoadingDialog progressDialog;

	@Override
	protected void onPreInit() {
		super.onPreInit();
		ARouter.getInstance().inject(this);
	}

	@Override
	protected void initTopBarWithTitle() {
		super.initTopBarWithTitle();
		binding.topBar.setTitle("短信发票");
		// The right-hand icon opens the help page through onBackClicked.
		binding.topBar.addRightImageButton(R.drawable.ic_invoice_explain, QMUIViewHelper.generateViewId()).setOnClickListener(view -> {
			onBackClicked(view);
		});
	}

	@Override
	protected boolean isEventBusEnabled() {
		// Enables EventBus for this activity, which the refreshList subscriber relies on.
		return true;
	}

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public void initView2() {
		invoiceAdapter = new InvoiceAdapter(items, tag2);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		binding.mRecyclerView.setLayoutManager(linearLayoutManager);
		binding.mRecyclerView.setAdapter(invoiceAdapter);
		loadInvoices();
		binding.mEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Empty text disables submit and resets the counter. Otherwise the counter shows
				// the length, e.g. 25 characters give "25/1000"; the text itself is not capped
				// here.
				if (TextUtils.isEmpty(editable.toString())) {
					setSubmitEnabled(false);
					binding.mTextViewOne.setText("0/1000");
				} else {
					setSubmitEnabled(true);
					binding.mTextViewOne.setText(String.valueOf(editable.toString().length() + "/" + "1000"));
				}
			}
		});
		binding.mEditText.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// While the text can scroll, the parent is stopped from intercepting the gesture,
				// and on ACTION_UP it is allowed again. Returning false lets the EditText still
				// handle the touch itself.
				if (canEditTextScroll(binding.mEditText)) {
					v.getParent().requestDisallowInterceptTouchEvent(true);
				}
				// Masking strips the pointer-index bits so ACTION_UP is matched even in
				// multi-touch events.
				if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
					v.getParent().requestDisallowInterceptTouchEvent(false);
				}
				return false;
			}
		});
		// the clear row (its icon and text), as the paste row below
		binding.mLayoutOne.setOnClickListener(view -> {
			onClearClick(view);
		});
		binding.mLayoutTwo.setOnClickListener(view -> {
			onPasteClick(view);
		});
		binding.mButton.setOnClickListener(view -> {
			submitInvoices(view);
		});
		// Starts unclickable because the field starts empty. afterTextChanged then toggles it
		// through setSubmitEnabled, which also switches the styling.
		binding.mButton.setClickable(false);

	}

	/**
	 * 发票信息监听器
	 *
	 * @param holder 事件
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void refreshList(ExtraHolder holder) {

		// Only a SlotHolder value triggers a reload; other ExtraHolder events are ignored.
		if (holder.value instanceof SlotHolder) {
			loadInvoices();
		}
	}


	/**
	 * 获取发票列表
	 */
	private void loadInvoices() {
		// The list is rebuilt from scratch in onSuccess, and the adapter is told of the change there.
		InvoiceQueries.queryInvoicesForPage(tag2)
				.compose(RxTransformers.ioToMainTransformer())
				.subscribe(new ApiObserver<GetInvoicesResponse>() {
					// Re-binds the adapter to the same items list whenever the base observer hides
					// its loading state.
					@Override
					protected void hideLoading() {
						super.hideLoading();
						invoiceAdapter.setNewData(items);

					}

					@Override
					public void onSuccess(GetInvoicesResponse response) {
						List<TextItem> textItems = new ArrayList<>();
						List<ExpandableItemBase> newItems = new ArrayList<>();
						// First pass: collects the distinct dates in first-seen order. Skipping
						// duplicates relies on TextItem's equals.
						for (int i = 0; i < response.Data.DataList.size(); i++) {
							InvoiceItemModel invoice = response.Data.DataList.get(i);
							TextItem textItem = new TextItem(invoice.FormatDate);
							if (!textItems.contains(textItem)) {
								textItems.add(textItem);
							}
						}

						// Second pass: each date header is followed by every invoice with that
						// date, and its count and text grow with each match. For dates A, B, A the
						// result is header A (2), invoice 0, invoice 2, header B (1), invoice 1; j
						// is the invoice's index in the response list.
						for (int i = 0; i < textItems.size(); i++) {
							newItems.add(textItems.get(i));
							for (int j = 0; j < response.Data.DataList.size(); j++) {
								if ((textItems.get(i)).label.equals(response.Data.DataList.get(j).FormatDate)) {
									newItems.add(new CheckableExpandableInvoice(response.Data.DataList.get(j), j));
									textItems.get(i).count++;
									textItems.get(i).text = textItems.get(i).label + "(" + textItems.get(i).count + "张)";
								}
							}
						}
						// The shared list is swapped only after the new one is fully built, then
						// the adapter is notified.
						items.clear();
						items.addAll(newItems);
						invoiceAdapter.notifyDataSetChanged();
					}
				});
	}

	/**
	 * True when the text overflows the visible area or is already scrolled. For example, 300 px of
	 * text in a 200 px area gives a difference of 100, which returns true at scrollY 0. A
	 * difference of 0 returns false, and so does a negative difference (short text) at scrollY 0.
	 */
	private boolean canEditTextScroll(EditText editText) {
		int scrollY = editText.getScrollY();  // 当前已滚动的距离
		int scrollRange = editText.getLayout().getHeight();  //  内部文本的高度
		int scrollExtent = editText.getHeight() -  // EditText的高度
				editText.getCompoundPaddingTop() -
				editText.getCompoundPaddingBottom();
		int scrollDifference = scrollRange - scrollExtent;  // 当前内部可滚动的高度
		if (scrollDifference == 0) {
			return false;
		}
		return (scrollY > 0) || (scrollY < scrollDifference - 1);
	}

	private void onClearClick(View v) {
		// Logs an analytics click event before clearing; the text watcher then disables submit.
		MobclickAgent.onEvent(getActivityContext(), "click", "短信发票-清空");
		binding.mEditText.setText("");
	}

	private void onPasteClick(View v) {
		MobclickAgent.onEvent(getActivityContext(), "click", "短信发票-粘贴");
		pasteContent();
	}

	private void onBackClicked(View v) {
		MobclickAgent.onEvent(getActivityContext(), "click", "短信发票-帮助说明");
		Intent intent = new Intent(getActivityContext(), WebViewActivity.class);
		// Opens WebViewActivity with the configured help URL in the "url" extra.
		intent.putExtra("url", SystemConfig.getInstance().getShortMessageInvoiceHelpUrl());
		startActivity(intent);
	}

	/**
	 * Switches clickability together with the button background, mTextViewThree's colour and the
	 * clear icon, between the active and grey sets.
	 */
	private void setSubmitEnabled(boolean enabled) {
		binding.mButton.setClickable(enabled);
		if (enabled) {
			//设置点击按钮样式
			binding.mButton.setBackgroundResource(R.drawable.bg_sms_invoice_button_blue);
			//设置点击文本颜色
			binding.mTextViewThree.setTextColor(getResources().getColor(R.color.black));
			//设置清空图标
			binding.mImageViewOne.setImageDrawable(getDrawable(R.drawable.eip_sms_invoice_clear_blue));
		} else {
			//设置未点击按钮样式
			binding.mButton.setBackgroundResource(R.drawable.bg_sms_invoice_button_gray);
			//设置点击文本颜色
			binding.mTextViewThree.setTextColor(getResources().getColor(R.color.eip_color_sms_invoice_gray));
			//设置清空图标
			binding.mImageViewOne.setImageDrawable(getDrawable(R.drawable.eip_sms_invoice_clear_gray));
		}
	}

	private void submitInvoices(View v) {
		MobclickAgent.onEvent(getActivityContext(), "click", "短信发票-确认收取");
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the keyboard before the loading dialog appears.
		imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		progressDialog = new LoadingDialog(this, "正在收取");
		progressDialog.show();
		CreateInvoiceByShortMessageRequest request = new CreateInvoiceByShortMessageRequest();
		request.setText(binding.mEditText.getText().toString());

		// For person-charge sessions InvoiceProperty is set to 2; otherwise the request keeps its
		// default.
		if (SessionCache.getInstance().isPersonCharge()) {
			request.InvoiceProperty = 2;
		}

		InvoiceApi2.getService().createInvoiceByShortMessage(request).compose(RxTransformers.loginResultTransformer()).subscribe(new ApiObserver<BatchCreateInvoiceResponse>() {
			@Override
			protected void showMessage(String s) {
				// The loading dialog is also dismissed whenever the base observer shows a message.
				super.showMessage(s);
				progressDialog.dismiss();
			}

			@Override
			public void onSuccess(BatchCreateInvoiceResponse response) {
				// Only ResCode 1000 produces a toast: Data counts as added and Fails as already
				// existing. For example, 3 and 1 toast "新增3张,已存在1张", while 0 and 0 toast only
				// "未获取到发票", since none of the later branches match.
				if (response.ResCode == 1000) {
					int succCount = 0;
					int failCount = 0;
					if (response.Data != null && response.Data.size() > 0) {
						succCount = response.Data.size();
					}
					if (response.Fails != null && response.Fails.size() > 0) {
						failCount = response.Fails.size();
					}
					if (succCount == 0 && failCount == 0) {
						toaster.show("未获取到发票");
					}
					if (succCount != 0 && failCount != 0) {
						toaster.show("新增" + succCount + "张" + "," + "已存在" + failCount + "张");
					} else if (succCount != 0 && failCount == 0) {
						toaster.show("新增" + succCount + "张");
					} else if (succCount == 0 && failCount != 0) {
						toaster.show("已存在" + failCount + "张");
					}


				}
				// Runs for every successful response, whatever its ResCode.
				progressDialog.dismiss();

			}

		});
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_smsinvoice;
	}

	private void pasteContent() {
		// Without focus, clipboard text is appended after a "\n\r" separator, or fills an empty
		// field. With focus, it is inserted at the selection end and followed by "\n\r". An empty
		// clipboard is skipped only in the focused branch.
		if (!binding.mEditText.hasFocus()) {
			if (!TextUtils.isEmpty(binding.mEditText.getText())) {
				String old = binding.mEditText.getText().toString();
				binding.mEditText.setText(old + "\n\r" + ClipboardHelper.getTextClip());
			} else {
				binding.mEditText.setText(ClipboardHelper.getTextClip());
			}
		} else {
			int index = binding.mEditText.getSelectionEnd();
			android.text.Editable edit = binding.mEditText.getText();//获取EditText的文字
			if (TextUtils.isEmpty(ClipboardHelper.getTextClip())) {
				return;
			}
			edit.insert(index, ClipboardHelper.getTextClip() + "\n\r");//光标所在位置插入文字
		}
	}
}
