/*
 * Collects an invoice's code, number and date, plus either the check-code tail or the total price,
 * and posts them to the invoice validation service. On start, initView ensures a category match
 * config is cached and attaches a watcher to the code field. The watcher maps the code to a
 * category and sets mIsShowInvoiceTotalPrice, toggling which of the two extra fields is visible.
 * startInvoiceValidate reads that same flag to decide which field is required before sending the
 * request. A recognised result opens the detail screen and closes this one; any other result is
 * shown in a one-button dialog.
 */
package ltd.deepblue.eip.ui.activity

import io.reactivex.disposables.CompositeDisposable

import android.content.DialogInterface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter

import java.math.BigDecimal

import ltd.deepblue.eip.R
import ltd.deepblue.eip.databinding.ActivityManualInspectionInvoiceBinding
import ltd.deepblue.eip.cache2.CacheStore
import ltd.deepblue.eip.http.callback.BaseObserver
import ltd.deepblue.eip.http.callback.LoadingObserver
import ltd.deepblue.eip.http.model.invoice.InvoiceItem
import ltd.deepblue.eip.http.request.GetCategoryMatchConfigRequest
import ltd.deepblue.eip.http.response.GetCategoryMatchConfigResponse
import ltd.deepblue.eip.http.response.invoice.CreateInvoiceResponse
import ltd.deepblue.eip.api.service.ConfigApi
import ltd.deepblue.eip.api.service.InvoiceApi2
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity
import ltd.deepblue.eip.util.AppHelper
import ltd.deepblue.eip.util.CategoryImageUtils
import ltd.deepblue.eip.util.DatePickerUtils
import ltd.deepblue.eip.util.GsonUtils
import ltd.deepblue.eip.util.KeyboardUtils
import ltd.deepblue.eip.util.RxTransformers
import ltd.deepblue.eip.util.ToastUtil
import ltd.deepblue.eip.view.dialog.DialogBuilder

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

/**
 * Registered with ARouter under this path so other screens can open it by path rather than by
 * class.
 */
@Route(path = "/App/Invoice/ManualInspectionInvoiceActivity")
class ManualInspectionInvoiceActivity :
    DataBindingActivity<ActivityManualInspectionInvoiceBinding>() {
    /**
     * Built lazily, so the picker is created only on the first tap of the date row.
     */
    private val mTimePickerView by lazy {
        DatePickerUtils.createDatePicker(activityContext)
    }

    /**
     * Starts false, so the check-code field is required until the watcher matches the code to a
     * total-price category.
     */
    private var mIsShowInvoiceTotalPrice: Boolean = false

    /**
     * Holds only the config request; clearing it in onDestroy stops that request once the screen
     * is gone.
     */
    private val mCompositeDisposable = CompositeDisposable()

    private fun onInvoiceDateClick(view: View) {
        KeyboardUtils.hideSoftInput(view)
        // The label passed here is the same view startInvoiceValidate reads the date text from.
        mTimePickerView.show(mViewBinding.invoiceDateLabel)
    }

    /**
     * Checks fields in screen order and stops at the first empty one, showing that field's hint as
     * a toast.
     */
    private fun startInvoiceValidate() {
        val code = mViewBinding.invoiceCodeInput.text.toString()
        if (TextUtils.isEmpty(code)) {
            ToastUtil.getInstance().showResShort(R.string.eip_invoice_code_hint)
            return
        }
        val number = mViewBinding.invoiceNumberInput.text.toString()
        if (TextUtils.isEmpty(number)) {
            ToastUtil.getInstance().showResShort(R.string.eip_invoice_number_hint)
            return
        }
        val date = mViewBinding.invoiceDateLabel.text.toString()
        if (TextUtils.isEmpty(date)) {
            ToastUtil.getInstance().showResShort(R.string.eip_make_date_hint)
            return
        }

        // Only one of the two extra fields is required, chosen by the flag the code watcher last
        // set.
        if (!mIsShowInvoiceTotalPrice) {
            val checkCode = mViewBinding.checkCodeLast6Input.text.toString()
            if (TextUtils.isEmpty(checkCode)) {
                ToastUtil.getInstance().showResShort(R.string.eip_invoice_check_code_last_6_hint)
                return
            }
        } else {
            val payValue = mViewBinding.totalPriceInput.text.toString();
            if (TextUtils.isEmpty(payValue)) {
                ToastUtil.getInstance().showResShort(R.string.eip_ticket_price_hint)
                return;
            }
        }
        val invoice = JSONObject();
        invoice.put("Barcode", "");
        invoice.put("InvoiceCode", code);
        invoice.put("InvoiceNumber", number);
        invoice.put("InvoiceDate", date);
        // TotalPrice is added only when text is present, while InvoiceCheckCode below is always
        // added, even as an empty string; the watcher clears whichever field it hides, so normally
        // only one carries a value.
        if (mViewBinding.totalPriceInput.getText().length > 0) {
            // restrictDecimalInput in initView limits this field to decimal input before it is
            // parsed here.
            val payPrice = mViewBinding.totalPriceInput.getText().toString().toDoubleOrNull()!!;
            invoice.put("TotalPrice", BigDecimal.valueOf(payPrice));
        }
        invoice.put("InvoiceCheckCode", mViewBinding.checkCodeLast6Input.getText().toString());
        val body =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), invoice.toString());
        val observable = InvoiceApi2.getService().validateInvoice(body)
            .compose(RxTransformers.loginResultTransformer());
        observable.subscribe(object :
            LoadingObserver<CreateInvoiceResponse>(activityContext, "正在连接税局查验发票") {
            override fun onSuccess(response: CreateInvoiceResponse?) {
                val model: InvoiceItem? = response!!.data;
                if (model != null) {
                    // Status 1, 4 or 8 counts as a result worth showing in full; every other
                    // status only shows validateMessage.
                    if (model.invoiceValidate == 1 || model.invoiceValidate == 4 || model.invoiceValidate == 8) {
                        ARouter.getInstance().build("/App/Invoice/InvoiceValidateDetailActivity")
                            .withObject("mInvoiceItemModel", model).withInt("mOpenType", 1)
                            .navigation(activityContext, object :
                                NavCallback() {
                                // Finishing only after arrival keeps this screen visible until the
                                // detail screen is open, and Back from there skips this form.
                                override fun onArrival(postcard: Postcard) {
                                    finish()
                                }
                            })
                    } else {
                        val dialog = DialogBuilder(activityContext).setTitle(model.validateMessage)
                            .hideLeftButton()
                            .createDialogWithStyle(R.style.Base_Dialog2);
                        dialog.show();
                        // Returning false leaves the key event unconsumed, so the dialog's default
                        // handling still runs after the explicit dismiss on Back.
                        dialog.setOnKeyListener({ dialogInterface: DialogInterface?, keyCode: Int, event: KeyEvent? ->
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                dialog.dismiss();
                            }
                            false;
                        })
                    }
                } else {
                    // With no data in the response, the top-level msg is the only text left to
                    // show.
                    val dialog = DialogBuilder(activityContext).setTitle(response.msg).hideLeftButton()
                        .createDialogWithStyle(R.style.Base_Dialog2);
                    dialog.show();
                    dialog.setOnKeyListener({ dialogInterface: DialogInterface?, keyCode: Int, event: KeyEvent? ->
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            dialog.dismiss();
                        }
                        false;
                    })
                }
            }
        });
    }

    private fun cacheCategoryMatchConfig(response: GetCategoryMatchConfigResponse) {
        // Same key that getCategoryMatchConfig reads, so a stored response lets the next screen
        // start skip the network call.
        val cacheKey = "GetCategoryMatchConfigResponse";
        CacheStore.putCache(cacheKey, GsonUtils.toJson3(response));
    }

    private fun onSubmitClick(view: View) {
        KeyboardUtils.hideSoftInput(view)
        startInvoiceValidate()
    }

    override fun initData() {
        super.initData()
        ARouter.getInstance().inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_manual_inspection_invoice
    }

    override fun onDestroy() {
        mCompositeDisposable.clear()
        super.onDestroy()
    }

    override fun initView() {
        getCategoryMatchConfig()
        // Method references keep the click handlers as private members that can hide the keyboard
        // before acting.
        mViewBinding.invoiceDateLayout.setOnClickListener(this::onInvoiceDateClick)
        mViewBinding.invoiceCodeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // Matching starts only after more than nine characters; for example, typing the
                // tenth digit is the first keystroke that calls matchCategoryCode.
                if (editable!!.length > 9) {
                    val categoryValue = CategoryImageUtils.matchCategoryCode(editable.toString())
                    if (categoryValue != null) {
                        // An unrecognised category returns from afterTextChanged without touching
                        // the flag or the layouts, so the previous choice stays.
                        val isInvoiceTotalPrice = when (categoryValue) {
                            //需填写校验码后6位
                            "10", "11", "14", "02", "04" -> false;
                            //发票显示总金额
                            "", "其他", "15", "01", "03" -> true;
                            else -> return;
                        }
                        if (!isInvoiceTotalPrice) {
                            mIsShowInvoiceTotalPrice = false;
                            // The visibility check makes the swap run only on a change of mode, so
                            // each further keystroke does not wipe what the user typed in the
                            // visible field.
                            if (mViewBinding.totalPriceLayout.visibility != View.GONE) {
                                mViewBinding.totalPriceLayout.visibility = View.GONE;
                                mViewBinding.totalPriceInput.setText("");
                                mViewBinding.checkCodeLast6Layout.visibility = View.VISIBLE;
                            }
                        } else {
                            mIsShowInvoiceTotalPrice = true;
                            // Mirror of the branch above: showing the price field hides the
                            // check-code field and clears its text, so a stale check code is not
                            // sent.
                            if (mViewBinding.totalPriceLayout.visibility != View.VISIBLE) {
                                mViewBinding.totalPriceLayout.visibility = View.VISIBLE;
                                mViewBinding.checkCodeLast6Layout.visibility = View.GONE;
                                mViewBinding.checkCodeLast6Input.setText("");
                            }
                        }
                    }
                }
            }

        });
        AppHelper.restrictDecimalInput(mViewBinding.totalPriceInput)
        mViewBinding.checkButtonLayout.setOnClickListener(this::onSubmitClick);
    }

    fun getCategoryMatchConfig() {
        // A cached response counts only if both config and categoryMatchs are non-null; anything
        // else, including a missing cache entry, falls through to a fresh request.
        val cache = CacheStore.getCache("GetCategoryMatchConfigResponse");
        val response: GetCategoryMatchConfigResponse? =
            GsonUtils.fromJson3(cache, GetCategoryMatchConfigResponse::class.java);
        val configModel: GetCategoryMatchConfigResponse? =
            if (response?.config != null && response.config.categoryMatchs != null) response else null;
        if (configModel == null) {
            val model = GetCategoryMatchConfigRequest();
            // doAfterNext writes the response to the cache after the observer receives it, which
            // is why onSuccess has nothing left to do.
            val disposable =
                ConfigApi.getService().getCategoryMatchConfig(model)
                    .compose(RxTransformers.ioToMainTransformer())
                    .doAfterNext { cacheCategoryMatchConfig(it) }
                    .subscribeWith(object : BaseObserver<GetCategoryMatchConfigResponse>() {
                        override fun onSuccess(response: GetCategoryMatchConfigResponse) {
                            //结果已在 doAfterNext 中缓存
                        }
                    })

            // Added to the composite so onDestroy can dispose it if the request is still running.
            mCompositeDisposable.add(disposable)
        }
    }
}
