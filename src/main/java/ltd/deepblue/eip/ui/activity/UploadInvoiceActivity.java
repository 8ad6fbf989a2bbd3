/*
 * Turns a captured invoice image into a stored invoice. It reads an image path and an optional
 * invoice model from the intent, lays out the form rows that fit the model's category code, sends
 * the compressed image to the server for recognition, fills the form from the reply, and on submit
 * either creates an invoice with the image or updates the model. Control starts in initView2,
 * which runs initViews, setListeners and setupByCategory in that order; the last step needs the
 * views and the date picker that the first two create. The invoiceItem, invoiceType,
 * invoiceProperty and loadingDialog fields are shared between the form handlers and the
 * asynchronous server callbacks, and those callbacks replace invoiceItem with server data.
 * Successful creates and updates hand the resulting model to InvoiceDetailsActivity through
 * SessionCache under the key "temp" and close this screen.
 */
package ltd.deepblue.eip.ui.activity;

import io.reactivex.observers.DisposableObserver;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.JsonSyntaxException;
import com.qmuiteam.qmui.util.QMUIViewHelper;

import java.io.EOFException;
import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.AppConfig;
import ltd.deepblue.eip.api.service.InvoiceApi;
import ltd.deepblue.eip.api.service.InvoiceApi2;
import ltd.deepblue.eip.crash.DatabaseNotInitializedException;
import ltd.deepblue.eip.holder.general.ExtraHolder;
import ltd.deepblue.eip.holder.general.SlotHolder;
import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.http.callback.LoadingObserver;
import ltd.deepblue.eip.http.exception.TokenExpiredException;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.folder.InvoiceFolderModel;
import ltd.deepblue.eip.http.model.invoice.CreateInvoiceItem;
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.http.request.InvoiceTitleRequest;
import ltd.deepblue.eip.http.response.NewInvoiceTypesModel;
import ltd.deepblue.eip.http.response.invoice.CreateInvoiceResponse;
import ltd.deepblue.eip.http.response.invoice.UpdateInvoiceResponse;
import ltd.deepblue.eip.invoice.config.SystemConfig;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;
import ltd.deepblue.eip.ui.adapter.EnumTypeAdapter;
import ltd.deepblue.eip.util.AppHelper;
import ltd.deepblue.eip.util.DatePickerUtils;
import ltd.deepblue.eip.util.EditTextUtils;
import ltd.deepblue.eip.util.KeyboardUtils;
import ltd.deepblue.eip.util.ResourceUtils;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.util.ToastUtil;
import ltd.deepblue.eip.utils.glide.ImageBindings;
import ltd.deepblue.eip.view.ActionSheetDialog;
import ltd.deepblue.eip.view.LoadingDialog;
import ltd.deepblue.eip.view.PinchImageView;
import ltd.deepblue.eip.view.dialog.BaseDialog;
import ltd.deepblue.eip.view.dialog.ContentTypeDialog;
import ltd.deepblue.eip.view.dialog.DialogBuilder;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

/**
 * Form screen built on DataBindingActivity. It uses the inherited topBar, toaster and
 * addSubscription members, supplies its layout through getLayoutId and does its setup in
 * initView2.
 */
public class UploadInvoiceActivity extends DataBindingActivity<ViewDataBinding> {

    /**
     * Intent key for the image file path. start writes it and initView2 reads it, falling back to
     * the model's picture when it is empty.
     */
    public static final String EXTRA_PATH = "path";
    /**
     * Intent key for the invoice model, which is stored as a Serializable extra and read back with
     * getSerializableExtra in initView2.
     */
    public static final String EXTRA_MODEL = "model";



    /**
     * Right-hand upload button that setListeners adds to topBar. It is null before that call, and
     * the sum watcher enables or disables it according to whether the sum field has text.
     */
    private Button uploadButton;
    private ActionSheetDialog titleBar;
    private LinearLayout makeDateSelectLayout, selectLayout;
    private TextView typeNameText, sumText, makeDateText, rephotographText;
    private EditText sumEdit, invoiceCodeEdit, invoiceNumberEdit, countEdit, remarksEdit;
    private EditText trainNumberEdit, trainDepartureEdit, passengerNameEdit,trainDestinationEdit;
    private TextView makeDateButton, ocrTipsText;
    private RelativeLayout invoiceCodeLayout, invoiceNumberLayout, sumLayout, makeDateLayout, typeLayout, countLayout;
    private RelativeLayout trainNumberLayout, trainDepartureLayout,trainDestinationLayout, passengerNameLayout;
    private View invoiceCodeDivider, invoiceNumberDivider, sumDivider, makeDateDivider, countDivider;
    private View trainNumberDivider, trainDepartureDivider,trainDestinationDivider, passengerNameDivider;
    private PinchImageView pictureView;
    private EnumTypeAdapter adapter;
    /**
     * Shared by the create requests in uploadImageForRecognition and submitTrainOrNormalInvoice.
     * Each observer's onStart builds and shows a new dialog here, and the matching callbacks
     * dismiss whatever instance the field holds at that time.
     */
    private LoadingDialog loadingDialog;

    private String imagePath = null;//发票图片路径
    /**
     * Model behind the form. It comes from the intent or is a blank one made in setupByCategory,
     * and a recognition reply later replaces it with its data. Its category code drives the
     * layout, the camera index and the submit route, and it is the object that updateInvoice
     * sends.
     */
    private InvoiceItemModel invoiceItem;
    /**
     * Its checked state decides invoiceProperty at submit time: checked gives 1 and unchecked
     * gives 2.
     */
    private RadioButton unitRadio;
    /**
     * Property value sent with the invoice. onSubmitClick reassigns it from unitRadio before
     * either submit path reads it, so the initial 1 is never read as is.
     */
    private int invoiceProperty = 1;
    /**
     * Built in setListeners through initDatePicker. recognizeInvoiceImage presets its date, so it
     * must exist before setupByCategory starts a recognition.
     */
    private TimePickerView datePicker;
    /**
     * Type id sent with the invoice. It starts as "-1" and is replaced by the id picked in the
     * type dialog or by the type in a recognition reply. Because "-1" is not empty, updateInvoice
     * copies it onto the model unless a reply left it null or empty.
     */
    private String invoiceType = "-1";
    /**
     * Loading text for the LoadingObserver in recognizeInvoiceImage. setupByCategory sets it just
     * before each recognition call, because the observer reads it when it is constructed.
     */
    String statusText;

    /**
     * Looks up every view the form uses. imagePath must already be set, because a non-empty path
     * is loaded into the picture view here.
     */
    private void initViews() {
        selectLayout = (LinearLayout) findViewById(R.id.btn_select);
        typeLayout = (RelativeLayout) findViewById(R.id.btn_type);
        makeDateSelectLayout = (LinearLayout) findViewById(R.id.btn_make_date_select);
        typeNameText = (TextView) findViewById(R.id.tv_type_name);
        sumText = (TextView) findViewById(R.id.tv_sum);
        makeDateText = (TextView) findViewById(R.id.tv_make_date);
        rephotographText = (TextView) findViewById(R.id.tv_rephotograph);
        // The rephotograph link starts hidden, yet setListeners still wires its click to
        // onCameraClick.
        rephotographText.setVisibility(View.GONE);
        unitRadio = (RadioButton) findViewById(R.id.rbUnit);

        sumLayout = (RelativeLayout) findViewById(R.id.rl_sum);
        invoiceCodeLayout = (RelativeLayout) findViewById(R.id.rl_invoice_code);
        invoiceNumberLayout = (RelativeLayout) findViewById(R.id.rl_invoice_number);
        makeDateLayout = (RelativeLayout) findViewById(R.id.rl_make_date);

        sumDivider = findViewById(R.id.v_sum);
        invoiceCodeDivider = findViewById(R.id.v_invoice_code);
        invoiceNumberDivider = findViewById(R.id.v_invoice_number);
        makeDateDivider = findViewById(R.id.v_make_date);

        countLayout = (RelativeLayout) findViewById(R.id.rl_count);
        countDivider = findViewById(R.id.v_count);

        trainNumberEdit = (EditText) findViewById(R.id.ed_train_number);
        trainDepartureEdit = (EditText) findViewById(R.id.ed_train_departure);
        trainDestinationEdit = (EditText) findViewById(R.id.ed_train_destination);
        passengerNameEdit = (EditText) findViewById(R.id.ed_passenger_name);

        trainNumberLayout = (RelativeLayout) findViewById(R.id.rl_train_number);
        trainDepartureLayout = (RelativeLayout) findViewById(R.id.rl_train_departure);
        trainDestinationLayout = (RelativeLayout) findViewById(R.id.rl_train_destination);
        passengerNameLayout = (RelativeLayout) findViewById(R.id.rl_passenger_name);

        trainNumberDivider = findViewById(R.id.v_train_number);
        trainDepartureDivider = findViewById(R.id.v_train_departure);
        trainDestinationDivider = findViewById(R.id.v_train_destination);
        passengerNameDivider = findViewById(R.id.v_passenger_name);

        ocrTipsText = (TextView) findViewById(R.id.tvOCRTips);
        pictureView = (PinchImageView) findViewById(R.id.iv_pic);
        remarksEdit = (EditText) findViewById(R.id.ed_remarks);

        sumEdit = (EditText) findViewById(R.id.ed_sum);
        AppHelper.restrictDecimalInput(sumEdit);

        invoiceCodeEdit = (EditText) findViewById(R.id.ed_invoice_code);
        invoiceNumberEdit = (EditText) findViewById(R.id.ed_invoice_number);
        countEdit = (EditText) findViewById(R.id.ed_count);

        EditTextUtils.resetZeroOnFocusLost(countEdit);

        makeDateButton = (TextView) findViewById(R.id.btn_make_date);
        makeDateLayout = (RelativeLayout) findViewById(R.id.rl_make_date);

        if(!TextUtils.isEmpty(imagePath)) {
            ImageBindings.setImageUrl(pictureView, imagePath);
        }

        // For person-charge sessions the property row and its divider are hidden and the unit
        // option is unchecked, so onSubmitClick sends invoiceProperty 2 for every submit from this
        // screen.
        if(SessionCache.getInstance().isPersonCharge()) {
            findViewById(R.id.btn_property).setVisibility(View.GONE);
            findViewById(R.id.v_property_divide_line).setVisibility(View.GONE);
            unitRadio.setChecked(false);
        }
    }

    /**
     * Opens this screen with an image path and a model. Either may be null, but initView2 closes
     * the screen at once when the path is empty and the model has no picture.
     */
    public static void start(Activity activity, String path,InvoiceItemModel model) {
        Intent intent = new Intent(activity, UploadInvoiceActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        intent.putExtra(EXTRA_MODEL,model);
        activity.startActivity(intent);
    }

    /**
     * Layout resource that the base class inflates for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice_upload;
    }

    /**
     * 普通发票显示内容页
     */
    private void showGeneralInvoiceFields() {
        // Layout for code "10", for "999" and for every code without its own branch. It shows the
        // sum, invoice code, number and date rows with their dividers and hides the four train
        // rows. The count divider is shown, while the count row keeps the visibility the layout
        // gave it.
        sumLayout.setVisibility(View.VISIBLE);
        invoiceCodeLayout.setVisibility(View.VISIBLE);
        invoiceNumberLayout.setVisibility(View.VISIBLE);
        makeDateLayout.setVisibility(View.VISIBLE);

        sumDivider.setVisibility(View.VISIBLE);
        invoiceCodeDivider.setVisibility(View.VISIBLE);
        invoiceNumberDivider.setVisibility(View.VISIBLE);
        makeDateDivider.setVisibility(View.VISIBLE);

        countDivider.setVisibility(View.VISIBLE);

        sumEdit.setHint("请输入价税合计");
        trainNumberLayout.setVisibility(View.GONE);
        trainDepartureLayout.setVisibility(View.GONE);
        trainDestinationLayout.setVisibility(View.GONE);
        passengerNameLayout.setVisibility(View.GONE);

        trainNumberDivider.setVisibility(View.GONE);
        trainDepartureDivider.setVisibility(View.GONE);
        trainDestinationDivider.setVisibility(View.GONE);
        passengerNameDivider.setVisibility(View.GONE);

        //发票状态有效的时候不可修改
        if(invoiceItem.getInvoiceValidate() == 1 || invoiceItem.getInvoiceValidate() == 8 || invoiceItem.getInvoiceValidate() == 4) {
            // The lock reads invoiceItem as it is at this moment. In the default branch of
            // setupByCategory the recognition reply arrives later and replaces invoiceItem, and
            // this check does not run again. Disabling makeDateLayout and makeDateButton also
            // stops both date click handlers from opening the picker.
            sumDivider.setEnabled(false);
            sumEdit.setEnabled(false);

            invoiceCodeEdit.setEnabled(false);
            invoiceCodeLayout.setEnabled(false);
            invoiceCodeDivider.setEnabled(false);

            invoiceNumberEdit.setEnabled(false);
            invoiceNumberLayout.setEnabled(false);
            invoiceNumberDivider.setEnabled(false);

            makeDateButton.setEnabled(false);
            makeDateDivider.setEnabled(false);
            makeDateLayout.setEnabled(false);

            makeDateSelectLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 火车票显示项目
     */
    private void showTrainTicketFields() {
        // Layout for code "900". It hides the invoice code and number rows, shows count, sum and
        // date, and relabels the sum row as ticket price. The four train-specific rows stay hidden
        // here, as they do in the other layouts.
        invoiceCodeDivider.setVisibility(View.GONE);
        invoiceNumberDivider.setVisibility(View.GONE);
        invoiceCodeLayout.setVisibility(View.GONE);
        invoiceNumberLayout.setVisibility(View.GONE);
        countLayout.setVisibility(View.VISIBLE);
        countDivider.setVisibility(View.VISIBLE);

        sumLayout.setVisibility(View.VISIBLE);
        makeDateLayout.setVisibility(View.VISIBLE);

        sumDivider.setVisibility(View.VISIBLE);
        makeDateDivider.setVisibility(View.VISIBLE);

        sumText.setText(R.string.eip_ticket_price);
        sumEdit.setHint(R.string.eip_ticket_price_hint);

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
     * Layout for codes "901" and "898". It matches the code "900" layout, except that the invoice
     * code and number rows are shown as well.
     */
    private void showPriceOnlyFields() {
        invoiceCodeDivider.setVisibility(View.VISIBLE);
        invoiceNumberDivider.setVisibility(View.VISIBLE);
        invoiceCodeLayout.setVisibility(View.VISIBLE);
        invoiceNumberLayout.setVisibility(View.VISIBLE);
        countLayout.setVisibility(View.VISIBLE);
        countDivider.setVisibility(View.VISIBLE);
        sumLayout.setVisibility(View.VISIBLE);
        sumDivider.setVisibility(View.VISIBLE);
        makeDateLayout.setVisibility(View.VISIBLE);
        makeDateDivider.setVisibility(View.VISIBLE);

        sumText.setText(R.string.eip_ticket_price);
        sumEdit.setHint(R.string.eip_ticket_price_hint);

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
     * 重新拍照
     */
    private void onCameraClick(View view) {
            // The camera index comes from the category code: "901" gives 2, "900" gives 0 and
            // every other code gives 1. The code must not be null, because equals is called on it.
            // The screen finishes straight after, so it does not stay under the camera.
            int index = 1;
            if (invoiceItem.getInvoiceCategoryCode().equals("901")) {
                index = 2;
            } else if (invoiceItem.getInvoiceCategoryCode().equals("900")) {
                index = 0;
            }
            CameraActivity.startWithIndex(this, index);
            //关闭本页
            finish();
    }

    private void onMakeDateButtonClick(View view) {
        // The keyboard is hidden first so it does not cover the picker. The picker gets the tapped
        // view, whereas the row handler passes makeDateButton.
        KeyboardUtils.hideSoftInput(view);
        datePicker.show(view);
    }

    private void setListeners(){
        // The picker is created before any click handler can use it and before setupByCategory can
        // preset its date.
        initDatePicker();

        makeDateLayout.setOnClickListener(this::onMakeDateSelectClick);
        selectLayout.setOnClickListener(this::onTypeSelectClick);
        typeLayout.setOnClickListener(this::onTypeSelectClick);

        // uploadButton exists only from this point on, and the sum watcher below refers to it.
        uploadButton = topBar.addRightTextButton("上传", QMUIViewHelper.generateViewId());
        uploadButton.setOnClickListener(this::onSubmitClick);
        makeDateButton.setOnClickListener(this::onMakeDateButtonClick);

        // sum监听
        sumEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enabled exactly when the sum has at least one character, so clearing the field
                // disables upload. A setText from a recognition reply also fires this watcher.
                uploadButton.setEnabled(s.length() > 0);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //发票代码的监听，输入的时候,如果是电票，要弹出提示选择文件导入的功能
        invoiceCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //电票兼容
                if (s.length() == 12 && s.charAt(0) == '0' && s.charAt(10) == '1' && s.charAt(11) == '1') {
                    showElectronicInvoiceDialog(false);
                }
            }
        });
        // Rephotograph hands over to onCameraClick, which picks the camera index and then finishes
        // this screen.
        rephotographText.setOnClickListener(this::onCameraClick);
    }

    private void onSubmitClick(View v) {
        // Reads the trimmed form values. The date is taken from makeDateButton's text, which the
        // picker flow or a recognition reply fills in.
        String remarks = remarksEdit.getText().toString().trim();
        String sum = sumEdit.getText().toString().trim();
        String invoiceCode = invoiceCodeEdit.getText().toString().trim();
        String invoiceNumber = invoiceNumberEdit.getText().toString().trim();
        String makeDate = makeDateButton.getText().toString().trim();
        String typeName = typeNameText.getText().toString().trim();
        // Rejects an empty sum and the exact strings "0", "0.", "0.0" and "0.00". Other spellings
        // of zero, such as "0.000" or "00", pass this check.
        if (TextUtils.isEmpty(sum) || sum.equals("0") || sum.equals("0.")||sum.equals("0.0")||sum.equals("0.00")) {
            toaster.showResShort(R.string.eip_sum_not_null_tips);
            return;
        }
        // Here the date is only checked for being non-empty. The later test for a leading "2" in
        // each submit path decides whether it is actually sent.
        if (TextUtils.isEmpty(makeDate)) {
            toaster.showShort("请填写开票日期");
            return;
        }
        // A checked unit option gives property 1 and anything else gives 2. The result is written
        // to the field that both submit paths read.
        if (unitRadio.isChecked()) {
            invoiceProperty = 1;
        } else {
            invoiceProperty = 2;
        }
       // Code "999" creates a new invoice by posting the image with the form values, and every
       // other code updates the existing model. Invoice code and number are passed only to the
       // update path, because the create path reads them straight from their fields.
       if (invoiceItem.getInvoiceCategoryCode().equals("999")) {
           submitTrainOrNormalInvoice(sum, remarks,typeName,makeDate);
        } else{
            updateInvoice(sum, typeName, invoiceCode, invoiceNumber, makeDate, remarks);
        }
    }

    private void onMakeDateSelectClick(View view) {
        KeyboardUtils.hideSoftInput(view);
        datePicker.show(makeDateButton);
    }

    private void openHelpPage(View view) {
        // Opens the electronic-invoice help URL from SystemConfig in ExternalWebViewActivity under
        // the "url" extra. It serves as the right button of the electronic-invoice dialog.
        Intent intent = new Intent(this, ExternalWebViewActivity.class);
        intent.putExtra("url", SystemConfig.getInstance().getEinvoiceHelpUrl());
        startActivity(intent);
    }

    private void onInvoiceTypeSelected(String typeName, String typeId, String typeNew) {
        // Callback from ContentTypeDialog. The id is kept for submit, and the type row shows the
        // third argument.
        invoiceType = typeId;
        typeNameText.setText(typeNew);
    }

    private void onRecognizeDialogConfirm(boolean isShouldFinish, View view) {
        // Finishes only when asked to. Both calls of showElectronicInvoiceDialog in this class
        // pass false, so the left button leaves the screen open.
        if (isShouldFinish) {
            finish();
        }
    }

    /**
     * 识别到电子发票时，提示选择文件导入
     * @param isFinish 点击左侧按钮时是否关闭本页
     */
    private void showElectronicInvoiceDialog(boolean isFinish) {
        // The left button goes through onRecognizeDialogConfirm with the flag, and the right
        // button opens the help page.
        new DialogBuilder(getActivityContext()).setTitle("识别到电子发票")
                .setMessage("如你拥有电子发票PDF文件，建议选择文件导入").setLeftListener(view -> {
                    onRecognizeDialogConfirm(isFinish, view);
                }).setRightButtonText("帮助说明", this::openHelpPage)
                .createDialogWithStyle(R.style.Base_Dialog2).show();
    }

    private void onTypeSelectClick(View view) {
        // Loads the type tree once per session. The first tap fetches it, stores it in
        // SessionCache and opens the dialog, and later taps reuse the cached tree. A failed fetch
        // caches nothing and opens no dialog here, so the next tap fetches again.
        if (SessionCache.getInstance().getNewInvoiceTypes() == null) {
            InvoiceApi.getInstance().getChargeTypeTree(new InvoiceTitleRequest())
                    .compose(RxTransformers.ioToMainTransformer())
                    .subscribe(new ApiObserver<NewInvoiceTypesModel>() {
                        @Override
                        public void onSuccess(NewInvoiceTypesModel data) {
                            SessionCache.getInstance().setNewInvoiceTypes(data);
                            new ContentTypeDialog(UploadInvoiceActivity.this, data, UploadInvoiceActivity.this::onInvoiceTypeSelected).show();
                        }
                    });
        } else {
            NewInvoiceTypesModel data = SessionCache.getInstance().getNewInvoiceTypes();
            new ContentTypeDialog(UploadInvoiceActivity.this, data, UploadInvoiceActivity.this::onInvoiceTypeSelected).show();

        }
    }


    private void setupByCategory() {
        // A missing model is replaced by a blank one so that the switch below has an object to
        // read. Its category code must still be non-null, because a switch on a null String throws
        // NullPointerException.
        if(invoiceItem == null) {
            invoiceItem = new InvoiceItemModel();
        }

        // Codes "900", "901", "898" and "10" set the loading text and run recognizeInvoiceImage.
        // "999" only lays out the general form for manual entry, which onSubmitClick later sends
        // through submitTrainOrNormalInvoice. Any other code posts the image through
        // uploadImageForRecognition and then lays out the general form.
        switch (invoiceItem.getInvoiceCategoryCode()) {
            case "900":// 火车票
                showTrainTicketFields();
                statusText = "正在识别火车票信息";
                recognizeInvoiceImage();
                break;
            case "901": // 的士票
                showPriceOnlyFields();
                statusText = "正在识别的士票信息";
                recognizeInvoiceImage();
                break;
            case "898":
                showPriceOnlyFields();
                statusText = "正在识别发票信息";
                recognizeInvoiceImage();
                break;
            case "10":
                showGeneralInvoiceFields();
                statusText = "正在识别发票信息";
                recognizeInvoiceImage();
                break;
            case "999":
                showGeneralInvoiceFields();
                break;
            default: // 其他发票类型
                // The request is asynchronous, so showGeneralInvoiceFields runs against the model
                // as it was before the reply. The reply's own branches decide which fields get
                // locked.
                uploadImageForRecognition();
                showGeneralInvoiceFields();
                break;
        }
    }


    /**
     * 上传图片到服务器识别
     */
    private void uploadImageForRecognition() {
        // Compresses the image, passing AppConfig.MAX_IMAGE_WIDTH as both size limits. If the
        // result is null or does not exist, the screen shows a toast and closes.
        String compressPath = imagePath;
        File file;
        file = AppHelper.compressAndSaveImage(compressPath, (int) AppConfig.MAX_IMAGE_WIDTH, (int) AppConfig.MAX_IMAGE_WIDTH);
        if (file != null && file.exists()) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                // The multipart form carries the file under "File", "WithoutUser" set to "true",
                // and the model's category code.
                builder.addFormDataPart("File", file.getName(), requestBody);
                builder.addFormDataPart("WithoutUser", "true");
                builder.addFormDataPart("InvoiceCategoryCode", invoiceItem.getInvoiceCategoryCode());
                // The subscription goes to addSubscription. onStart shows a new loading dialog
                // before the request runs.
                addSubscription(InvoiceApi2.getService().createInvoiceByImage(builder.build())
                        .compose(RxTransformers.loginResultTransformer())
                        .subscribeWith(new DisposableObserver<CreateInvoiceResponse>() {
                            @Override
                            protected void onStart() {
                                super.onStart();
                                loadingDialog = new LoadingDialog(UploadInvoiceActivity.this, R.style.dialog_for_loading);
                                loadingDialog.show();
                            }

                            @Override
                            public void onComplete() {
                            }

                            @Override
                            public void onNext(CreateInvoiceResponse response) {
                                // The dialog is dismissed before any branch runs, including the
                                // early return for an invoice that already exists.
                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }
                                // The model is replaced by the response data when it is present.
                                // With null data nothing else happens and the page stays open.
                                if (response.getData() != null) {
                                    invoiceItem = response.getData();
                                    // ResCode 1054 shows a dialog whose left button closes the
                                    // screen and whose right button opens the returned invoice in
                                    // the detail screen. The back key goes to onDialogKey, and
                                    // returning here skips the 1000 handling.
                                    if (1054 == response.ResCode) {
                                        BaseDialog dialog = new DialogBuilder(getActivityContext())
                                                .setTitle("该发票已存在")
                                                .setLeftListener(this::finishActivity)
                                                .setRightButtonText("查看", this::viewInvoiceDetail)
                                                .createDialogWithStyle(R.style.Base_Dialog2);
                                        dialog.show();
                                        dialog.setOnKeyListener((dialog1, keyCode, event) -> onDialogKey(dialog, dialog1, keyCode, event));
                                        return; //该发票已经存在就不能上传了
                                    }
                                    if (1000 == response.ResCode) {
                                        // For ResCode 1000 with validate code 1, 8 or 4, the
                                        // invoice goes straight to the detail screen. Otherwise an
                                        // invoice that is not paper shows the electronic-invoice
                                        // dialog and the screen stays open, while a paper invoice
                                        // gets its recognized values written into the form.
                                        if (invoiceItem.getInvoiceValidate() == 1 || invoiceItem.getInvoiceValidate() == 8 || invoiceItem.getInvoiceValidate() == 4) {
                                            List<InvoiceItemModel> list = new ArrayList<>();
                                            list.add(invoiceItem);
                                            // The detail screen reads its list from SessionCache
                                            // under "temp", and index 0 is this single item.
                                            SessionCache.getInstance().putInvoiceItems("temp", list);
                                            InvoiceDetailsActivity.startFromList(UploadInvoiceActivity.this, "temp", 0);
                                            finish();
                                        } else if (!invoiceItem.isPaperInvoice()) {//电子发票
                                            showElectronicInvoiceDialog(false);
                                        } else {//纸质发票
                                            // Each recognized value is written only when
                                            // non-empty, and its field is locked only when the
                                            // matching disable flag is set. An empty value
                                            // therefore leaves its field editable whatever the
                                            // flag says.
                                            if (!TextUtils.isEmpty(invoiceItem.InvoiceCode)) {
                                                invoiceCodeEdit.setText(invoiceItem.InvoiceCode);
                                                if (invoiceItem.getDisableEditInvoiceCode()) {
                                                    invoiceCodeEdit.setEnabled(false);
                                                }
                                            }

                                            if (!TextUtils.isEmpty(invoiceItem.InvoiceNumber)) {
                                                if (invoiceItem.getDisableEditInvoiceNumber()) {
                                                    invoiceNumberEdit.setEnabled(false);
                                                }
                                                invoiceNumberEdit.setText(invoiceItem.InvoiceNumber);
                                            }

                                            if (!TextUtils.isEmpty(invoiceItem.InvoiceDate)) {
                                                if (invoiceItem.getDisableEditInvoiceDate()) {
                                                    makeDateButton.setEnabled(false);
                                                    makeDateLayout.setEnabled(false);
                                                }
                                                makeDateButton.setText(invoiceItem.InvoiceDate);
                                            }

                                            // Amounts of "0" and "0.00" are skipped, but "0.0" or
                                            // "0.000" would still be written into the sum field.
                                            if (!TextUtils.isEmpty(invoiceItem.FAmount) && !invoiceItem.FAmount.equals("0") && !invoiceItem.FAmount.equals("0.00")) {
                                                if (invoiceItem.getDisableEditAmount()) {
                                                    sumEdit.setEnabled(false);
                                                }
                                                sumEdit.setText(invoiceItem.FAmount);
                                            }
                                            // When HasCodeInfo is true, an informational dialog
                                            // appears with its left button hidden. The form stays
                                            // filled and editable.
                                            if (invoiceItem.HasCodeInfo) {//提示开票信息获取失败的可能原因
                                                new DialogBuilder(getActivityContext())
                                                        .setMessage(
                                                                "(1)开票日期超过1年；\n" +
                                                                        "(2)开票日期是今天，最快可以于次日获取发票信息；\n" +
                                                                        "(3)不是增值税发票管理新系统开具的发票；"
                                                        )
                                                        .setTitle("发票信息获取失败，可能原因：")
                                                        .hideLeftButton()
                                                        .createDialog().show();
                                            }
                                        }
                                    } else if (!TextUtils.isEmpty(response.getMsg())) {
                                        // Any other ResCode that carries a message shows it as a
                                        // toast and closes the screen. If the message is empty,
                                        // the page stays open with no feedback.
                                        ToastUtil.getInstance().showShort(response.getMsg());
                                        finish();
                                    }

                                }
                            }

                            // Left button of the dialog for ResCode 1054.
                            private void finishActivity(View view) {
                                UploadInvoiceActivity.this.finish();
                            }

                            //拦截返回键
                            private boolean onDialogKey(BaseDialog dialog, DialogInterface dialog1, int keyCode, KeyEvent event) {
                                // Only the back key is handled: it dismisses the dialog captured
                                // when it was shown and closes the screen. Returning false leaves
                                // the key unconsumed, so the dialog's own key handling still runs.
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    dialog.dismiss();
                                    finish();
                                }
                                return false;
                            }

                            private void viewInvoiceDetail(View view) {
                                // Same hand-off as the validated case: the returned item becomes
                                // the only entry under "temp", and the detail screen opens at
                                // index 0.
                                List<InvoiceItemModel> list = new ArrayList<>();
                                list.add(invoiceItem);
                                SessionCache.getInstance().putInvoiceItems("temp", list);
                                InvoiceDetailsActivity.startFromList(UploadInvoiceActivity.this, "temp", 0);
                                UploadInvoiceActivity.this.finish();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Logs the raw message and then swaps in a generic string.
                                // HttpException, ConnectException, UnknownHostException and
                                // SocketTimeoutException use eip_request_fail, and EOFException or
                                // JsonSyntaxException use eip_data_fail. For example, a
                                // SocketTimeoutException shows eip_request_fail as a toast and
                                // closes the screen.
                                String errorMessage = e.getMessage();
                                base.util.log.Logger.d(errorMessage);
                                // TokenExpiredException also calls startTracking on App and then
                                // still goes on to the toast check with its own message.
                                if (e instanceof TokenExpiredException) {
                                    App.getInstance().startTracking();
                                }
                                if (e instanceof HttpException || e instanceof ConnectException
                                        || e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
                                    errorMessage = ResourceUtils.getString(R.string.eip_request_fail);
                                } else if (e instanceof EOFException || e instanceof JsonSyntaxException) {
                                    errorMessage = ResourceUtils.getString(R.string.eip_data_fail);
                                }

                                // The toast and finish are skipped for
                                // DatabaseNotInitializedException and for any other exception
                                // whose message is null or empty. In that case the screen stays
                                // open and only the dialog is dismissed.
                                if (!(e instanceof DatabaseNotInitializedException) && !TextUtils.isEmpty(errorMessage)) {
                                    ToastUtil.getInstance().showShort(errorMessage);
                                    //如果识别失败，就关闭本页
                                    finish();
                                }
                                // Dismissal runs last on every error path, including the ones that
                                // finish the screen.
                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }

                            }
                        }));
        } else {
            toaster.showResShort(R.string.eip_update_pic_fail);
            finish();
        }
    }

    /**
     * 上传图片及填写的信息，创建发票
     */
    private void submitTrainOrNormalInvoice(String amount, String invoicePurpose, String invoiceTypeName, String invoiceDate) {
        // Creates a new invoice from the image plus the form, and is reached only for code "999".
        // The image is compressed with the same size limits as the recognition calls, and a failed
        // compression stops before any request.
        String compressPath = imagePath;
        File file;
        file = AppHelper.compressAndSaveImage(compressPath, (int) AppConfig.MAX_IMAGE_WIDTH, (int) AppConfig.MAX_IMAGE_WIDTH);
        if (file != null && file.exists()) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("File", file.getName(), requestBody);
            // Amount, purpose, property, type name and type id are always sent, together with
            // "LatestMode" set to "1". The purpose may be empty, and the type id stays "-1" when
            // no type was picked.
            builder.addFormDataPart("Amount", amount);
            builder.addFormDataPart("InvoicePurpose", invoicePurpose);
            builder.addFormDataPart("InvoiceProperty", "" + invoiceProperty);
            builder.addFormDataPart("InvoiceTypeName", invoiceTypeName);
            builder.addFormDataPart("InvoiceType", invoiceType);
            builder.addFormDataPart("LatestMode", "1");
            // Each train field, the count, the code and the number are added only when their text
            // is non-empty.
            if (!TextUtils.isEmpty(trainNumberEdit.getText().toString())) {
                builder.addFormDataPart("TrainNumber", trainNumberEdit.getText().toString());
            }
            if (!TextUtils.isEmpty(trainDepartureEdit.getText().toString())) {
                builder.addFormDataPart("TrainDeparture", trainDepartureEdit.getText().toString());
            }

            if (!TextUtils.isEmpty(trainDestinationEdit.getText().toString())) {
                builder.addFormDataPart("TrainDestination", trainDestinationEdit.getText().toString());
            }

            if (!TextUtils.isEmpty(passengerNameEdit.getText())) {
                builder.addFormDataPart("TrainUserName", passengerNameEdit.getText().toString());
            }

            // The date is sent only when it begins with "2", so a year-first value starting with 2
            // goes through and any other text is left out.
            if (!TextUtils.isEmpty(invoiceDate) && invoiceDate.startsWith("2")) {
                builder.addFormDataPart("InvoiceDate", invoiceDate);
            }

            if (!TextUtils.isEmpty(countEdit.getText())) {
                builder.addFormDataPart("InvoiceCount", countEdit.getText().toString());
            }
            if (!TextUtils.isEmpty(invoiceCodeEdit.getText())) {
                builder.addFormDataPart("InvoiceCode", invoiceCodeEdit.getText().toString());
            }
            if (!TextUtils.isEmpty(invoiceNumberEdit.getText())) {
                builder.addFormDataPart("InvoiceNumber", invoiceNumberEdit.getText().toString());
            }
            // Fixed source and category values are sent with every create from this screen,
            // together with the model's category code.
            builder.addFormDataPart("InvoiceSource", "4");
            builder.addFormDataPart("InvoiceCategory", "111");
            builder.addFormDataPart("InvoiceCategoryCode", invoiceItem.getInvoiceCategoryCode());
            InvoiceFolderModel cacheInvoiceFolder = SessionCache.getInstance().getInvoiceFolder();
            // The cached folder id is attached only when a folder is cached and its id is
            // non-empty.
            if (cacheInvoiceFolder != null && !TextUtils.isEmpty(cacheInvoiceFolder.getId())) {
                builder.addFormDataPart("InvoiceFolderId", cacheInvoiceFolder.getId());
            }

            addSubscription(InvoiceApi2.getService().createInvoiceByImage(builder.build())
                    .compose(RxTransformers.loginResultTransformer())
                    .subscribeWith(new ApiObserver<CreateInvoiceResponse>() {
                        @Override
                        protected void onStart() {
                            // onStart shows a new loading dialog, and the hideLoading override of
                            // the ApiObserver hook dismisses it.
                            loadingDialog = new LoadingDialog(UploadInvoiceActivity.this, R.style.dialog_for_loading);
                            loadingDialog.show();
                        }

                        @Override
                        public void hideLoading() {
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }

                        @Override
                        public void onSuccess(CreateInvoiceResponse response) {
                            toaster.showResShort(R.string.eip_success);
                            // Posts an ExtraHolder wrapping a new SlotHolder on the default
                            // EventBus. It then opens the created invoice in the detail screen
                            // through "temp" and closes this screen.
                            ExtraHolder extraHolder = new ExtraHolder<>();
                            extraHolder.value = new SlotHolder();
                            EventBus.getDefault().post(extraHolder);

                            List<InvoiceItemModel> list = new ArrayList<>();
                            list.add(response.getData());
                            SessionCache.getInstance().putInvoiceItems("temp", list);
                            InvoiceDetailsActivity.startFromList(UploadInvoiceActivity.this, "temp", 0);
                            finish();
                        }
                    }));
        } else {
            // A compression failure here only shows a toast, unlike in the two recognition calls,
            // so the filled form stays open and submit can be tapped again.
            toaster.showResShort(R.string.eip_update_pic_fail);
        }
    }

    /**
     * Sends the image for recognition with a LoadingObserver that shows statusText, then fills the
     * form from the reply. setupByCategory uses it for codes "900", "901", "898" and "10".
     */
    private void recognizeInvoiceImage() {
        String compressPath = imagePath;
        File file = AppHelper.compressAndSaveImage(compressPath, (int) AppConfig.MAX_IMAGE_WIDTH, (int) AppConfig.MAX_IMAGE_WIDTH);
        if (file != null && file.exists()) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("File", file.getName(), requestBody);
            builder.addFormDataPart("WithoutUser", "true");
            // The category code is added only when it is non-null.
            if (invoiceItem.getInvoiceCategoryCode() != null) {
                builder.addFormDataPart("InvoiceCategoryCode", invoiceItem.getInvoiceCategoryCode());
            }
            addSubscription(InvoiceApi2.getService().createInvoiceByImage(builder.build())
                    .compose(RxTransformers.ioToMainTransformer())
                    .subscribeWith(new LoadingObserver<CreateInvoiceResponse>(getActivityContext(), statusText) {
                        @Override
                        public void onSuccess(CreateInvoiceResponse response) {
                            // The tip text follows the category of the model from before this
                            // reply, because invoiceItem is replaced only further down. Code "10"
                            // also reveals the second tip view when recognition succeeded.
                            if (response.Data.HasRecognition) {
                                switch (invoiceItem.getInvoiceCategoryCode()) {
                                    case "901":
                                        ocrTipsText.setText("识别到的士票信息，若信息有误，请重新拍照或手工填写");
                                        break;
                                    case "900":
                                        ocrTipsText.setText("识别到火车票信息，若信息有误，请重新拍照或手工填写");
                                        break;
                                    case "10":
                                        findViewById(R.id.tvOCRTips1).setVisibility(View.VISIBLE);
                                        ocrTipsText.setText("识别到发票信息，若信息有误，请重新拍照或手工填写");
                                        break;
                                    default:
                                        ocrTipsText.setText("识别到发票信息，若信息有误，请重新拍照或手工填写");
                                        break;
                                }
                            } else {
                                switch (invoiceItem.getInvoiceCategoryCode()) {
                                    case "901":
                                        ocrTipsText.setText("未识别到的士票信息，请重新拍照或手工填写");
                                        break;
                                    case "900":
                                        ocrTipsText.setText("未识别到火车票信息，请重新拍照或手工填写");
                                        break;
                                    case "10":
                                        ocrTipsText.setText("未识别到发票信息，请重新拍照或手工填写");
                                        break;
                                    default:
                                        ocrTipsText.setText("未识别到发票信息，请重新拍照或手工填写");
                                        break;
                                }
                            }
                            // The tip is made visible for both outcomes.
                            ocrTipsText.setVisibility(View.VISIBLE);

                            CreateInvoiceItem item = response.getData();
                            // The reply data becomes the model, so a later updateInvoice sends
                            // this object, and invoiceType takes the recognized type.
                            invoiceItem = item;
                            invoiceType = item.InvoiceType;
                            // A zero amount leaves the sum field untouched, so an empty sum keeps
                            // upload disabled until the user types one. For example, Amount 0
                            // writes nothing and Amount 12.5 writes "12.5".
                            if (item.Amount.doubleValue() != 0.0) {
                                sumEdit.setText(item.Amount.toString());
                            }
                            // Date, type name, code, number and count are written as returned and
                            // replace any earlier text. Writing the code can fire the
                            // electronic-invoice check on invoiceCodeEdit.
                            makeDateButton.setText(item.InvoiceDate);
                            typeNameText.setText(item.InvoiceTypeName);
                            invoiceCodeEdit.setText(item.InvoiceCode);
                            invoiceNumberEdit.setText(item.getInvoiceNumber());
                            countEdit.setText(item.InvoiceCount);

                            Date convertedCurrentDate = null;
                            // Presets the picker to the recognized date, parsed as yyyy-MM-dd. A
                            // ParseException falls back to the current date.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            try {
                                convertedCurrentDate = sdf.parse(item.InvoiceDate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                                convertedCurrentDate = new Date();
                            }
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(convertedCurrentDate);
                            datePicker.setDate(calendar);
                        }
                    }));
        } else {
            toaster.showResShort(R.string.eip_update_pic_fail);
            finish();
        }
    }

    private void initDatePicker() {
        // DatePickerUtils builds the picker, and this method only stores the result.
        datePicker = DatePickerUtils.createDatePicker(this);
    }

    /**
     * 提交编辑后的发票信息
     */
    private void updateInvoice(String sum, String invoiceName, String invoiceCode, String invoiceNumber, String makeDate, String invoicePurpose) {
        // Copies the form onto invoiceItem and posts it as an update, for every code except "999".
        // Sum, code, type name, type id and number are copied only when non-empty, so blank fields
        // keep the model's values, while purpose and property are always overwritten.
        if (!TextUtils.isEmpty(sum)) {
            invoiceItem.setAmount(sum);
        }

        invoiceItem.setInvoicePurpose(invoicePurpose);
        invoiceItem.setInvoiceProperty(invoiceProperty);
        if (!TextUtils.isEmpty(invoiceCode)) {
            invoiceItem.setInvoiceCode(invoiceCode);
        }

        if (!TextUtils.isEmpty(invoiceName)) {
            invoiceItem.setInvoiceTypeName(invoiceName);
        }

        if (!TextUtils.isEmpty(invoiceType)) {
            invoiceItem.setInvoiceType(invoiceType);
        }

        if (!TextUtils.isEmpty(invoiceNumber)) {
            invoiceItem.setInvoiceNumber(invoiceNumber);
        }

        // The date is copied only when it starts with "2", the same rule as in the create path.
        if (!TextUtils.isEmpty(makeDate) && makeDate.startsWith("2")) {
            invoiceItem.setInvoiceDate(makeDate);
        }

        InvoiceFolderModel cacheInvoiceFolder = SessionCache.getInstance().getInvoiceFolder();
        if (cacheInvoiceFolder != null && !TextUtils.isEmpty(cacheInvoiceFolder.getId())) {
            invoiceItem.setInvoiceFolderId(cacheInvoiceFolder.getId());
        }
        // Empty or non-numeric count text throws, is caught and leaves 0, and a count of 0 is
        // rewritten in the field as "1". For example, "", "abc" and "0" all send "1", while "3"
        // sends "3". The model gets the field's text, not the parsed number.
        int count = 0;
        try {
            count = Integer.valueOf(countEdit.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (count == 0) {
            countEdit.setText("1");
            countEdit.setSelection(1);
        }
        invoiceItem.InvoiceCount = countEdit.getText().toString();

        // The update is subscribed directly, with a LoadingObserver built from this activity.
        InvoiceApi2.getService().updateInvoice2(invoiceItem).compose(RxTransformers.loginResultTransformer())
                .subscribe(new LoadingObserver<UpdateInvoiceResponse>(this) {
                    @Override
                    public void onSuccess(UpdateInvoiceResponse response) {
                        // The success toast appears even when the reply has no data. Only a reply
                        // with data opens the detail screen and closes this one.
                        toaster.showResShort(R.string.eip_success);
                        if (response != null && response.Data != null) {
                            List<InvoiceItemModel> list = new ArrayList<>();
                            list.add(response.getData());
                            SessionCache.getInstance().putInvoiceItems("temp", list);
                            InvoiceDetailsActivity.startFromList(UploadInvoiceActivity.this, "temp", 0);
                            finish();
                        }
                    }
                });

    }

    /**
     * Setup entry point: it reads the extras and then builds the views, the listeners and the
     * category layout.
     */
    @Override
    public void initView2() {
        // 1. 获取intent参数
        // 2. init views
        // 3. set listeners
        // 4. set up views
        imagePath = getIntent().getStringExtra(EXTRA_PATH);
        invoiceItem = (InvoiceItemModel) getIntent().getSerializableExtra(EXTRA_MODEL);

        // check if image path or invoice model is valid
        if (TextUtils.isEmpty(imagePath)) {
            // Without a path the model's picture is used. With neither, the screen closes before
            // any view is touched.
            if (invoiceItem == null || TextUtils.isEmpty(invoiceItem.getPicture())) {
                finish();
                return;
            }
            // use path from invoice item
            imagePath = invoiceItem.getPicture();
        }

        // The order matters: setListeners needs the views from initViews, and setupByCategory
        // needs those views plus the date picker created in setListeners.
        initViews();
        setListeners();
        setupByCategory();
    }


}
