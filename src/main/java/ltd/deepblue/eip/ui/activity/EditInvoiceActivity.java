/*
 * Lets the user edit a single invoice record and save it through the invoice service. `start`
 * packs the model and its picture path into an intent. `initView2` unpacks them, finds the views,
 * wires the listeners, fills the form and adds a top-bar save button, in that order. On save,
 * `onSaveClicked` checks the amount and `updateInvoice` copies the form onto the shared
 * `invoiceItem` field and submits it. After a successful response, the result is published over
 * `EventBus`, the activity may cache it, and then it closes.
 */
package ltd.deepblue.eip.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.PDFView;
import com.qmuiteam.qmui.util.QMUIViewHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.http.callback.LoadingObserver;
import ltd.deepblue.eip.api.service.InvoiceApi2;
import ltd.deepblue.eip.callback.InvoiceSelectCallback;
import ltd.deepblue.eip.holder.general.ExtraHolder;
import ltd.deepblue.eip.holder.general.SlotHolder;
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.http.response.invoice.UpdateInvoiceResponse;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;
import ltd.deepblue.eip.util.AppHelper;
import ltd.deepblue.eip.util.DatePickerUtils;
import ltd.deepblue.eip.util.EditTextUtils;
import ltd.deepblue.eip.util.InvoiceSelector;
import ltd.deepblue.eip.util.ResourceUtils;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.utils.glide.ImageBindings;
import ltd.deepblue.eip.view.PinchImageView;

public class EditInvoiceActivity extends DataBindingActivity<ViewDataBinding> implements OnPageChangeListener, OnLoadCompleteListener, OnDrawListener {
    /**
     * Intent key for the picture location; `initView2` reads it into `filePath`, which is loaded
     * into `pictureView`.
     */
    private static final String EXTRA_INVOICE_IMAGE = "filepath";
    private static final String EXTRA_INVOICE_MODEL = "model";
    /**
     * `start` never sets this key, so activities launched through it fall back to the default
     * `true` read in `initView2`.
     */
    private static final String EXTRA_RETURN_TO_DETAIL = "IsEntoDetail";

    private InvoiceItemModel invoiceItem;
    /**
     * Current charge type and parent type id passed to the type selector; both are replaced
     * whenever the user picks a new type.
     */
    private String personChargeType;
    private String invoiceTypeParentId;
    private RadioButton rbUnit;
    private EditText passengerNameEdit;
    private PinchImageView pictureView;
    private PDFView pdfView;
    private ImageButton backButton;
    private LinearLayout selectButton;
    private RelativeLayout typeButton;
    private RelativeLayout sumLayout;
    private RelativeLayout countLayout;
    private RelativeLayout invoiceCodeLayout;
    private RelativeLayout invoiceNumberLayout;
    private RelativeLayout makeDateLayout;
    private RelativeLayout trainNumberLayout;
    private RelativeLayout trainDepartureLayout;
    private RelativeLayout trainDestinationLayout;
    private RelativeLayout passengerNameLayout;
    private View sumDivider;
    private View countDivider;
    private RadioButton rbFamily;
    private View invoiceCodeDivider;
    private View invoiceNumberDivider;
    private View makeDateDivider;
    private View trainNumberDivider;
    private View trainDepartureDivider;
    private View trainDestinationDivider;
    private View passengerNameDivider;
    private EditText remarksEdit;
    private EditText sumEdit;
    private EditText countEdit;
    private EditText invoiceCodeEdit;
    private EditText invoiceNumberEdit;
    private EditText trainNumberEdit;
    private EditText trainDepartureEdit;
    private EditText trainDestinationEdit;
    private TextView saveButton;
    private LinearLayout makeDateSelectButton;
    private TextView typeNameView;           // 发票类型名称
    private TextView sumLabel;
    private TextView makeDateView;
    private TextView makeDateLabel;

    private String filePath = "";
    /**
     * Invoice date as it was when the screen opened; after a successful save it is written back
     * into `InvoiceDate` and the server's date moves to `ChangeDate`.
     */
    private String originalDate = "";  //原始 开票日期
    private boolean returnToDetail = true;

    /**
     * Created in `bindListeners` via `initDatePicker`; both date click listeners call it, and the
     * first click can only happen after creation.
     */
    private com.bigkoo.pickerview.TimePickerView datePicker;


    /**
     * Copies the form values onto `invoiceItem`, enforces a date and a count of at least one, then
     * sends the whole model to `updateInvoice2`. The fields are assigned before the date check, so
     * an early return still leaves them on the in-memory model.
     */
    private void updateInvoice(String sum, String remarks, String invoiceCode, String invoiceNumber, String makeDate) {

        // An empty amount keeps the model's previous amount instead of clearing it.
        if (!TextUtils.isEmpty(sum)) {
            invoiceItem.setAmount(sum);
        }
        invoiceItem.setInvoicePurpose(remarks);
        invoiceItem.setInvoiceCode(invoiceCode);
        invoiceItem.setInvoiceNumber(invoiceNumber);

        invoiceItem.setTrainUserName(passengerNameEdit.getText().toString());
        invoiceItem.setTrainNumber(trainNumberEdit.getText().toString());
        invoiceItem.setTrainDeparture(trainDepartureEdit.getText().toString());
        invoiceItem.setTrainDestination(trainDestinationEdit.getText().toString());

        // Only non-empty text starting with "2" replaces the stored date; any other text leaves
        // the existing date in place, and the check below then looks at that stored value.
        if ((!TextUtils.isEmpty(makeDate)) && makeDate.startsWith("2")) {
            invoiceItem.setInvoiceDate(makeDate);
        }


        boolean isVerified = true;
        if (TextUtils.isEmpty(invoiceItem.getInvoiceDate())) {
            isVerified = false;
        }

        if (!isVerified) {
            toaster.showShort("请填写开票日期");
            return;
        }


        // Empty or non-numeric text makes `Integer.valueOf` throw, so `countNumber` stays 0. For
        // example, "" or "abc" both become "1" below. A negative value such as "-3" parses and is
        // kept.
        int countNumber = 0;
        try {
            countNumber = Integer.valueOf(countEdit.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (countNumber == 0) {
            countEdit.setText("1");
            countEdit.setSelection(1);
        }
        // Read back from the field after the correction above, so the model gets "1" rather than
        // the rejected text.
        invoiceItem.InvoiceCount = countEdit.getText().toString();

        // Mirrors the mapping in `fillInvoiceData`: the unit button means property 1, and anything
        // else means 2.
        if (rbUnit.isChecked()) {
            invoiceItem.setInvoiceProperty(1);
        } else {
            invoiceItem.setInvoiceProperty(2);
        }

        LoadingObserver<UpdateInvoiceResponse> disposable = InvoiceApi2.getService().updateInvoice2(
                        invoiceItem)
                .compose(RxTransformers.loginResultTransformer())
                .subscribeWith(new LoadingObserver<UpdateInvoiceResponse>(this) {
                    @Override
                    public void onSuccess(UpdateInvoiceResponse response) {

                        toaster.showResShort(R.string.eip_success);

                        // When the response carries no data, only the toast appears and the screen
                        // stays open.
                        if (response != null && response.Data != null) {
                            // Source -1 publishes an empty `SlotHolder` wrapper instead of the
                            // invoice, and `invoiceItem` keeps the locally edited model.
                            if (invoiceItem.InvoiceSource == -1) {
                                ExtraHolder<SlotHolder> eventObject = new ExtraHolder<>();
                                eventObject.value = new SlotHolder();
                                EventBus.getDefault().post(eventObject);
                            } else {
                                // `invoiceItem` now references the same object as `response.Data`.
                                // The date swap below therefore also changes the object cached
                                // under "temp".
                                invoiceItem = response.Data;

                                // For example, the server returns a date of 2021-05-01 and
                                // `originalDate` is 2021-04-30. `ChangeDate` becomes 2021-05-01
                                // and `InvoiceDate` goes back to 2021-04-30.
                                invoiceItem.ChangeDate = invoiceItem.getInvoiceDate();
                                invoiceItem.setInvoiceDate(originalDate);
                                if (!returnToDetail) {
                                    EventBus.getDefault().post(invoiceItem);
                                }
                            }

                            // In the source -1 case, the object cached here is the server's
                            // response, while the object posted is the local `invoiceItem`; in the
                            // other case both are the same object.
                            if (returnToDetail) {
                                List<InvoiceItemModel> list = new ArrayList<InvoiceItemModel>();
                                list.add(response.Data);
                                SessionCache.getInstance().putInvoiceItems("temp",list);
                                // In the non -1 branch above, invoiceItem was not posted yet,
                                // so subscribers receive it once, here.
                                EventBus.getDefault().post(invoiceItem);
                            }

                            // Finishing happens only on success with data, after every post and
                            // cache write above.
                            finish();
                        }

                    }

                });
        // Hands the observer to the base activity's subscription list.
        addSubscription(disposable);
    }

    /**
     * 启动编辑页
     */
    public static void start(Context context, InvoiceItemModel invoiceItemModel) {
        Intent intent = new Intent(context, EditInvoiceActivity.class);
        // The model must not be null, because `Picture` is read from it on the next line. It is
        // read back with `getSerializableExtra`.
        intent.putExtra(EXTRA_INVOICE_MODEL, invoiceItemModel);
        intent.putExtra(EXTRA_INVOICE_IMAGE, invoiceItemModel.Picture);
        context.startActivity(intent);
    }

    /**
     * 显示类别 901 的票据布局
     */
    private void showLayoutForCategory901() {
        // Differs from the 900 layout only in showing the invoice code and number rows; both
        // relabel the amount as a ticket price and hide the train rows.
        invoiceCodeDivider.setVisibility(View.VISIBLE);
        invoiceNumberDivider.setVisibility(View.VISIBLE);
        invoiceCodeLayout.setVisibility(View.VISIBLE);
        invoiceNumberLayout.setVisibility(View.VISIBLE);
        // 显示张数
        countLayout.setVisibility(View.VISIBLE);
        countDivider.setVisibility(View.VISIBLE);
        // 显示票价和开票日期
        sumLayout.setVisibility(View.VISIBLE);
        sumDivider.setVisibility(View.VISIBLE);
        makeDateLayout.setVisibility(View.VISIBLE);
        makeDateDivider.setVisibility(View.VISIBLE);
        sumLabel.setText(R.string.eip_ticket_price);
        sumEdit.setHint(R.string.eip_ticket_price_hint);
        // 隐藏火车相关字段
        trainNumberLayout.setVisibility(View.GONE);
        trainDepartureLayout.setVisibility(View.GONE);
        trainDestinationLayout.setVisibility(View.GONE);
        passengerNameLayout.setVisibility(View.GONE);
        trainNumberDivider.setVisibility(View.GONE);
        trainDepartureDivider.setVisibility(View.GONE);
        trainDestinationDivider.setVisibility(View.GONE);
        passengerNameDivider.setVisibility(View.GONE);
    }

    /**
     * Only turns rows on; it leaves the count row, the amount label and the train rows as they
     * are.
     */
    private void showLayoutForPaperInvoice() {
        // 显示金额、发票代码、发票号码、发票日期
        sumLayout.setVisibility(View.VISIBLE);
        sumDivider.setVisibility(View.VISIBLE);
        invoiceCodeLayout.setVisibility(View.VISIBLE);
        invoiceCodeDivider.setVisibility(View.VISIBLE);
        invoiceNumberLayout.setVisibility(View.VISIBLE);
        invoiceNumberDivider.setVisibility(View.VISIBLE);
        makeDateLayout.setVisibility(View.VISIBLE);
        makeDateDivider.setVisibility(View.VISIBLE);
    }

    /**
     * 显示类别 900 的票据布局
     */
    private void showLayoutForCategory900() {
        // Category 900 hides code and number but keeps count, price and date, and hides every
        // train-related row.
        invoiceCodeDivider.setVisibility(View.GONE);
        invoiceNumberDivider.setVisibility(View.GONE);
        invoiceCodeLayout.setVisibility(View.GONE);
        invoiceNumberLayout.setVisibility(View.GONE);
        // 显示张数
        countLayout.setVisibility(View.VISIBLE);
        countDivider.setVisibility(View.VISIBLE);
        // 显示票价和开票日期
        sumLayout.setVisibility(View.VISIBLE);
        makeDateLayout.setVisibility(View.VISIBLE);
        sumDivider.setVisibility(View.VISIBLE);
        makeDateDivider.setVisibility(View.VISIBLE);
        sumLabel.setText(R.string.eip_ticket_price);
        sumEdit.setHint(R.string.eip_ticket_price_hint);
        // 隐藏火车相关字段
        trainNumberLayout.setVisibility(View.GONE);
        trainDepartureLayout.setVisibility(View.GONE);
        trainDestinationLayout.setVisibility(View.GONE);
        passengerNameLayout.setVisibility(View.GONE);
        trainNumberDivider.setVisibility(View.GONE);
        trainDepartureDivider.setVisibility(View.GONE);
        trainDestinationDivider.setVisibility(View.GONE);
        passengerNameDivider.setVisibility(View.GONE);
    }

    /**
     * Pushes `invoiceItem` into the views, applies per-field edit locks, and picks which rows are
     * visible. It runs after `bindListeners`, so disabled date views also stop the picker from
     * opening; Android does not call click listeners on disabled views.
     */
    private void fillInvoiceData() {
        if (invoiceItem == null) {
            return;
        }

        // 填充票据信息
        if (!TextUtils.isEmpty(invoiceItem.getAmount())) {
            sumEdit.setText(invoiceItem.getAmount());
            sumEdit.setSelection(invoiceItem.getAmount().length());
            // Zero-like amounts such as "0", "0.", "0.0" or "0.00" are blanked so the hint shows;
            // "0.000" would be left as text.
            if (invoiceItem.getAmount().equals("0") ||
                    invoiceItem.getAmount().equals("0.") ||
                    invoiceItem.getAmount().equals("0.0") ||
                    invoiceItem.getAmount().equals("0.00")) {
                sumEdit.setText(null);
            }
        }

        // Each server flag locks its own field. The date lock also hides the select button, so the
        // row offers no way to open the picker.
        if (invoiceItem.getDisableEditAmount()) {
            sumDivider.setEnabled(false);
            sumEdit.setEnabled(false);
        }

        if (invoiceItem.getDisableEditInvoiceCode()) {
            invoiceCodeEdit.setEnabled(false);
            invoiceCodeLayout.setEnabled(false);
            invoiceCodeDivider.setEnabled(false);
        }
        if (invoiceItem.getDisableEditInvoiceNumber()) {
            invoiceNumberEdit.setEnabled(false);
            invoiceNumberLayout.setEnabled(false);
            invoiceNumberDivider.setEnabled(false);
        }
        if (invoiceItem.getDisableEditInvoiceDate()) {
            makeDateView.setEnabled(false);
            makeDateDivider.setEnabled(false);
            makeDateLayout.setEnabled(false);
            makeDateSelectButton.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(invoiceItem.getInvoiceCode())) {
            invoiceCodeEdit.setText(invoiceItem.getInvoiceCode());
        }
        if (!TextUtils.isEmpty(invoiceItem.getInvoiceNumber())) {
            invoiceNumberEdit.setText(invoiceItem.getInvoiceNumber());
        }
        if (!TextUtils.isEmpty(invoiceItem.getInvoiceDate())) {
            makeDateView.setText(invoiceItem.getInvoiceDate());
        }
        if (!TextUtils.isEmpty(invoiceItem.getInvoicePurpose())) {
            remarksEdit.setText(invoiceItem.getInvoicePurpose());
        }

        // With no charge type, the prompt is shown in gray. With a type but an empty name, the
        // view keeps whatever text the layout gave it.
        if (invoiceItem.PersonChargeType == null || invoiceItem.PersonChargeType.isEmpty()
        ) {
            typeNameView.setText(R.string.eip_choose_invoice_type);
            typeNameView.setTextColor(ResourceUtils.getColor(R.color.eip_item_gray_pressed));
        } else {
            if (!TextUtils.isEmpty(invoiceItem.getPersonChargeTypeName())) {
                typeNameView.setText(invoiceItem.getPersonChargeTypeName());
                typeNameView.setTextColor(ResourceUtils.getColor(R.color.eip_text_black));
            }
        }
        // 填充票据张数
        countEdit.setText(invoiceItem.InvoiceCount);

        switch (invoiceItem.getInvoiceProperty()) {
            case 1:  // 单位
                rbUnit.setChecked(true);
                break;
            case 2:  // 家庭
                rbFamily.setChecked(true);
                break;
            // Any property other than 1 or 2, including 0, selects the unit button, matching how
            // `updateInvoice` writes back 1 for the unit choice.
            default:
                rbUnit.setChecked(true);
                break;
        }


            // The picture is always shown and the PDF viewer always hidden, whatever kind of file
            // `filePath` points to.
            pictureView.setVisibility(View.VISIBLE);
            pdfView.setVisibility(View.GONE);
            ImageBindings.setImageUrl(pictureView, filePath);

            // 填充车票信息
            trainNumberEdit.setText(invoiceItem.getTrainNumber());
            trainDepartureEdit.setText(invoiceItem.getTrainDeparture());
            trainDestinationEdit.setText(invoiceItem.getTrainDestination());
            // The train fields are filled even though every layout chosen below hides their rows.
            // Paper invoices are split by category code 900, 901 or other, and non-paper ones get
            // `hideAllInvoiceFields`.
            passengerNameEdit.setText(invoiceItem.getTrainUserName());

            // 根据发票类型显示不同的布局
            if (invoiceItem.isPaperInvoice()) {
                // 纸质发票按类别显示字段
                if ("900".equals(invoiceItem.getInvoiceCategoryCode())) {
                    // 类别 900：显示票价，隐藏发票代码、发票号码
                    showLayoutForCategory900();
                } else if ("901".equals(invoiceItem.getInvoiceCategoryCode())) {
                    // 类别 901：显示票价、发票代码、发票号码、发票日期
                    showLayoutForCategory901();
                } else {
                    // 其他票据：显示基本字段
                    showLayoutForOtherCategory();
                }
            } else {
                // 非纸质发票隐藏发票字段
                hideAllInvoiceFields();
            }
    }

    /**
     * 显示其他类别票据布局
     */
    private void showLayoutForOtherCategory() {
        // 显示基本字段
        sumLayout.setVisibility(View.VISIBLE);
        // Shows amount, code, number and date plus the count divider, but leaves `countLayout`
        // visible or gone as `initViews` set it. The amount label and hint are not changed here.
        invoiceCodeLayout.setVisibility(View.VISIBLE);
        invoiceNumberLayout.setVisibility(View.VISIBLE);
        makeDateLayout.setVisibility(View.VISIBLE);
        sumDivider.setVisibility(View.VISIBLE);
        invoiceCodeDivider.setVisibility(View.VISIBLE);
        invoiceNumberDivider.setVisibility(View.VISIBLE);
        makeDateDivider.setVisibility(View.VISIBLE);
        countDivider.setVisibility(View.VISIBLE);

        // 隐藏火车票相关字段
        trainNumberLayout.setVisibility(View.GONE);
        trainDepartureLayout.setVisibility(View.GONE);
        trainDestinationLayout.setVisibility(View.GONE);
        passengerNameLayout.setVisibility(View.GONE);
        trainNumberDivider.setVisibility(View.GONE);
        trainDepartureDivider.setVisibility(View.GONE);
        trainDestinationDivider.setVisibility(View.GONE);
        passengerNameDivider.setVisibility(View.GONE);

        // 根据验证状态设置编辑权限
        if (invoiceItem.getInvoiceValidate() == 1 ||
                invoiceItem.getInvoiceValidate() == 8 ||
                invoiceItem.getInvoiceValidate() == 4) {
            // 验证状态为 1、8 或 4 时禁用编辑
            sumDivider.setEnabled(false);
            // Validation states 1, 8 and 4 lock the same set of fields that the per-field server
            // flags in `fillInvoiceData` can lock.
            sumEdit.setEnabled(false);
            invoiceCodeEdit.setEnabled(false);
            invoiceCodeLayout.setEnabled(false);
            invoiceCodeDivider.setEnabled(false);
            invoiceNumberEdit.setEnabled(false);
            invoiceNumberLayout.setEnabled(false);
            invoiceNumberDivider.setEnabled(false);
            makeDateView.setEnabled(false);
            makeDateDivider.setEnabled(false);
            makeDateLayout.setEnabled(false);
            makeDateSelectButton.setVisibility(View.GONE);
        } else if (!invoiceItem.isPaperInvoice()) {
            // 非纸质发票禁用编辑
            sumDivider.setEnabled(false);
            sumEdit.setEnabled(false);
            invoiceCodeEdit.setEnabled(false);
            invoiceCodeLayout.setEnabled(false);
            invoiceCodeDivider.setEnabled(false);
            invoiceNumberEdit.setEnabled(false);
            invoiceNumberLayout.setEnabled(false);
            invoiceNumberDivider.setEnabled(false);
            makeDateView.setEnabled(false);
            makeDateDivider.setEnabled(false);
            makeDateLayout.setEnabled(false);
            makeDateSelectButton.setVisibility(View.GONE);
        }
    }

    /**
     * Wires clicks, creates the date picker and installs focus behavior; it must run after
     * `initViews`, because every view it touches is assigned there.
     */
    private void bindListeners() {
        // 返回按钮
        backButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                finish();
            }
        });

        // 选择发票类型
        selectButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                openTypeSelector(view);
            }
        });

        // Both the select button and the type row open the same selector.
        typeButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                openTypeSelector(view);
            }
        });

        // 选择开票日期
        makeDateView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {

                // Both date listeners pass `makeDateView` as the target, so the picker works on
                // the same view whether the text or the row is tapped.
                datePicker.show(view);
            }
        });
        makeDateLayout.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {

                datePicker.show(makeDateView);
            }
        });

        // 初始化时间选择器
        initDatePicker();

        // 当focus时清空0
        clearZeroOnFocus(sumEdit);

        // 当focus时将光标移到末尾
        selectAllOnFocus(countEdit);
        // A view holds a single focus listener, so each field here gets exactly one behavior.
        // Calling another focus helper on the same field later would replace it.
        selectAllOnFocus(invoiceCodeEdit);
        selectAllOnFocus(invoiceNumberEdit);
        selectAllOnFocus(trainNumberEdit);
        selectAllOnFocus(trainDepartureEdit);
        selectAllOnFocus(trainDestinationEdit);
        selectAllOnFocus(passengerNameEdit);
        selectAllOnFocus(remarksEdit);

    }

    /**
     * 初始化时间选择器
     */
    private void initDatePicker() {
        // Delegated entirely to `DatePickerUtils`; this activity only keeps the returned picker.
        datePicker = DatePickerUtils.createDatePicker(this);

    }

    /**
     * 隐藏发票字段（张数除外）
     */
    private void hideAllInvoiceFields() {
        // Also used for non-paper invoices; `initViews` separately hides the count row when the
        // invoice has a category and is not paper.
        sumLayout.setVisibility(View.GONE);
        invoiceCodeLayout.setVisibility(View.GONE);
        invoiceNumberLayout.setVisibility(View.GONE);
        makeDateLayout.setVisibility(View.GONE);
        sumDivider.setVisibility(View.GONE);
        invoiceCodeDivider.setVisibility(View.GONE);
        invoiceNumberDivider.setVisibility(View.GONE);
        makeDateDivider.setVisibility(View.GONE);

        // 隐藏火车票相关字段
        trainNumberLayout.setVisibility(View.GONE);
        trainDepartureLayout.setVisibility(View.GONE);
        trainDestinationLayout.setVisibility(View.GONE);
        passengerNameLayout.setVisibility(View.GONE);
        trainNumberDivider.setVisibility(View.GONE);
        trainDepartureDivider.setVisibility(View.GONE);
        trainDestinationDivider.setVisibility(View.GONE);
        passengerNameDivider.setVisibility(View.GONE);
    }

    /**
     * 保存按钮点击事件
     */
    private void onSaveClicked(android.view.View view) {
        // 获取所有输入值
        String remarks = remarksEdit.getText().toString().trim();
        // All inputs are trimmed before validation, so an amount of "  0 " counts as "0" and is
        // rejected below.
        String sum = sumEdit.getText().toString().trim();
        String invoiceCode = invoiceCodeEdit.getText().toString().trim();
        String invoiceNumber = invoiceNumberEdit.getText().toString().trim();
        String makeDate = makeDateView.getText().toString().trim();

        // 验证逻辑
        if ((!invoiceItem.isPaperInvoice()) && (invoiceItem.InvoiceSource != -1)) {
            // 非纸质发票且来源不为 -1，直接更新
            updateInvoice(sum, remarks, invoiceCode, invoiceNumber, makeDate);
            return;
        }

        // 纸质发票或来源为 -1，验证金额不能为空
        if (TextUtils.isEmpty(sum) || sum.equals("0") ||
                sum.equals("0.") || sum.equals("0.0") || sum.equals("0.00")) {
            // For example, "0.00" stops here with a tip, while "00" or "0.000" pass through to
            // `updateInvoice`.
            toaster.showResShort(R.string.eip_sum_not_null_tips);
            return;
        }

        // 更新发票
        updateInvoice(sum, remarks, invoiceCode, invoiceNumber, makeDate);
    }

    /**
     * 当EditText获得焦点时将光标移到文本末尾
     */
    private void selectAllOnFocus(final EditText editText) {
        // On gaining focus, puts the cursor after the last character. Empty text is skipped
        // because the cursor is already at position 0.
        editText.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(android.view.View v, boolean hasFocus) {
                if (hasFocus) {
                    String text = editText.getText().toString();
                    if (!TextUtils.isEmpty(text)) {
                        editText.setSelection(text.length());
                    }
                }
            }
        });
    }

    /**
     * 打开类型选择器
     */
    private void openTypeSelector(android.view.View target) {
        // Hands the current parent id, charge type and model to the selector. Only `onItemChecked`
        // reacts, while the load and title callbacks do nothing.
        InvoiceSelector.showPersonChargeTypeForItem(
                invoiceTypeParentId,
                personChargeType,
                target.getContext(),
                invoiceItem,
                new InvoiceSelectCallback() {
                    @Override
                    public void onItemsLoaded(List<InvoiceItemModel> result) {
                    }

                    @Override
                    public void onTitleChanged(String title, int count) {
                    }

                    @Override
                    public void onItemChecked(InvoiceItemModel item, boolean fromMenu) {
                        // 更新发票类型
                        invoiceItem = item;
                        // The selected item replaces `invoiceItem` entirely. Form edits are
                        // unaffected because they live in the views until save, and the next
                        // selector opening gets the new ids.
                        invoiceTypeParentId=invoiceItem.InvoiceTypeParentId;
                        personChargeType = invoiceItem.PersonChargeType;
                        typeNameView.setText(item.getPersonChargeTypeName());
                        typeNameView.setTextColor(ResourceUtils.getColor(R.color.eip_text_black));
                    }
                }
        );
    }

    /**
     * 当EditText获得焦点时，如果内容是0则清空
     */
    private void clearZeroOnFocus(final EditText editText) {
        // Used only on the amount field. Clearing a zero placeholder saves the user from deleting
        // it before typing.
        editText.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(android.view.View v, boolean hasFocus) {
                if (hasFocus) {
                    String text = editText.getText().toString();
                    if (!TextUtils.isEmpty(text)) {
                        // "0." is not in this list, so it is kept and the cursor goes to the end,
                        // unlike the wider zero check in `fillInvoiceData` and `onSaveClicked`.
                        if ("0".equals(text) || "0.0".equals(text) || "0.00".equals(text)) {
                            editText.setText("");
                            editText.setSelection(0);
                        } else {
                            editText.setSelection(text.length());
                        }
                    }
                }
            }
        });
    }


    /**
     * The model must be read before `initViews`, which dereferences `invoiceItem` when deciding on
     * the count row. `fillInvoiceData` must come last so that its locks and visibility changes win
     * over earlier setup.
     */
    @Override
    public void initView2() {
        // 获取传递的发票数据
        invoiceItem = (InvoiceItemModel) getIntent().getSerializableExtra(EXTRA_INVOICE_MODEL);
        if (invoiceItem != null) {
            invoiceTypeParentId = invoiceItem.InvoiceTypeParentId;
            personChargeType = invoiceItem.PersonChargeType;
            originalDate = invoiceItem.getInvoiceDate();
        }
        // 获取图片路径和返回方式
        filePath = getIntent().getStringExtra(EXTRA_INVOICE_IMAGE);
        // Defaults to `true`, so the cache write and single post in `updateInvoice` apply unless a
        // caller sets this key.
        returnToDetail = getIntent().getBooleanExtra(EXTRA_RETURN_TO_DETAIL, true);
        initViews();
        bindListeners();
        fillInvoiceData();

        // Replaces the `btn_save` reference found in `initViews`; only this top-bar button gets
        // the save listener.
        saveButton = topBar.addRightTextButton("保存", QMUIViewHelper.generateViewId());
        saveButton.setOnClickListener(view -> onSaveClicked(view));


    }



    /**
     * Looks up every view and applies two early visibility rules. It reads `invoiceItem`, so the
     * model has to be set first.
     */
    public void initViews() {
        // 初始化视图
        backButton = findViewById(R.id.btn_back);
        typeNameView = findViewById(R.id.tv_type_name);
        remarksEdit = findViewById(R.id.ed_remarks);
        sumEdit = findViewById(R.id.ed_sum);
        AppHelper.restrictDecimalInput(sumEdit);
        sumLabel = findViewById(R.id.tv_sum);
        makeDateLabel = findViewById(R.id.tv_make_date);
        trainNumberEdit = findViewById(R.id.ed_train_number);
        trainDepartureEdit = findViewById(R.id.ed_train_departure);
        trainDestinationEdit = findViewById(R.id.ed_train_destination);
        passengerNameEdit = findViewById(R.id.ed_passenger_name);
        saveButton = findViewById(R.id.btn_save);
        pictureView = findViewById(R.id.iv_pic);
        pdfView = findViewById(R.id.iv_pdf_view);
        selectButton = findViewById(R.id.btn_select);
        typeButton = findViewById(R.id.btn_type);
        countLayout = findViewById(R.id.rl_count);
        countDivider = findViewById(R.id.v_count);
        // A categorised non-paper invoice loses the count row. The row's divider stays visible
        // unless a later layout method hides it.
        if (!TextUtils.isEmpty(invoiceItem.getInvoiceCategory()) && !invoiceItem.isPaperInvoice()) {
            countLayout.setVisibility(View.GONE);
        }
        rbUnit = findViewById(R.id.rbUnit);
        rbFamily = findViewById(R.id.rbFamily);
        sumLayout = findViewById(R.id.rl_sum);
        invoiceCodeLayout = findViewById(R.id.rl_invoice_code);
        invoiceNumberLayout = findViewById(R.id.rl_invoice_number);
        makeDateLayout = findViewById(R.id.rl_make_date);
        trainNumberLayout = findViewById(R.id.rl_train_number);
        trainDepartureLayout = findViewById(R.id.rl_train_departure);
        trainDestinationLayout = findViewById(R.id.rl_train_destination);
        passengerNameLayout = findViewById(R.id.rl_passenger_name);
        makeDateSelectButton = findViewById(R.id.btn_make_date_select);
        sumDivider = findViewById(R.id.v_sum);
        invoiceCodeDivider = findViewById(R.id.v_invoice_code);
        invoiceNumberDivider = findViewById(R.id.v_invoice_number);
        makeDateDivider = findViewById(R.id.v_make_date);
        trainNumberDivider = findViewById(R.id.v_train_number);
        trainDepartureDivider = findViewById(R.id.v_train_departure);
        trainDestinationDivider = findViewById(R.id.v_train_destination);
        passengerNameDivider = findViewById(R.id.v_passenger_name);
        // 初始化发票代码、发票号码、张数和开票日期
        invoiceCodeEdit = findViewById(R.id.ed_invoice_code);
        invoiceNumberEdit = findViewById(R.id.ed_invoice_number);
        countEdit = findViewById(R.id.ed_count);
        EditTextUtils.resetZeroOnFocusLost(countEdit);
        makeDateView = findViewById(R.id.btn_make_date);
        // For personal-charge sessions the unit/family row is hidden and unit unchecked.
        // `fillInvoiceData` runs afterwards and checks one button again according to
        // `InvoiceProperty`.
        if (SessionCache.getInstance().isPersonCharge()) {
            findViewById(R.id.btn_property).setVisibility(View.GONE);
            findViewById(R.id.v_property_divide_line).setVisibility(View.GONE);
            rbUnit.setChecked(false);
        }
    }
    


    @Override
    public void loadComplete(int page) {
        // Both PDF callbacks just request a redraw of the viewer.
        pdfView.invalidate();
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        pdfView.invalidate();
    }

    @Override
    public int getLayoutId() {
        // Layout resource this activity supplies to its data-binding base class.
        return R.layout.activity_invoice_edit;
    }

    @Override
    public void onLayerDrawn(Canvas canvas, float width, float height, int page) {

    }
}
