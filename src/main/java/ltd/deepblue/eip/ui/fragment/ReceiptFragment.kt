/*
 * Shows one photographed invoice, held in a PhotoInvoiceItemModel, as an editable form inside
 * AddOrEditActivity, and rearranges the form for each invoice category. newInstance stores the
 * model in the arguments. initViews reads it back, fills the views through bindData and wires the
 * listeners. bindData calls switchLayout, which runs goneAll to reset every row before one
 * per-category method shows its own rows. Text watchers on the amount fields redraw the red tax
 * and total labels, and the category popup swaps layouts. getPhotoInvoiceItemModel copies the
 * views back into the model, while checkInvoiceValidate can replace the model with the server's
 * copy through setData.
 */
package ltd.deepblue.eip.ui.fragment

import base.util.log.Logger
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import ltd.deepblue.eip.R
import ltd.deepblue.eip.http.callback.LoadingObserver
import ltd.deepblue.eip.api.service.InvoiceApi2
import ltd.deepblue.eip.callback.InvoiceSelectCallback
import ltd.deepblue.eip.databinding.FragmentReceiptBinding
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel
import ltd.deepblue.eip.http.model.invoice.PhotoInvoiceItemModel
import ltd.deepblue.eip.http.requestmodel.ValidateInvoiceByIdRequest
import ltd.deepblue.eip.http.requestmodel.ValidateInvoiceByIdResponse
import ltd.deepblue.eip.ui.activity.AddOrEditActivity
import ltd.deepblue.eip.ui.activity.ReshotActivity
import ltd.deepblue.eip.ui.fragment.base.DataBindingFragment
import ltd.deepblue.eip.util.DatePickerUtils
import ltd.deepblue.eip.util.DateUtils
import ltd.deepblue.eip.util.DensityUtils
import ltd.deepblue.eip.util.EditTextUtils
import ltd.deepblue.eip.util.GsonUtils
import ltd.deepblue.eip.util.InvoiceSelector
import ltd.deepblue.eip.util.KeyboardUtils
import ltd.deepblue.eip.util.MathUtils
import ltd.deepblue.eip.util.ResourceUtils
import ltd.deepblue.eip.util.RxTransformers
import ltd.deepblue.eip.session.SessionCache
import ltd.deepblue.eip.invoice.photo.PhotoUploadManager
import ltd.deepblue.eip.utils.glide.ImageBindings
import ltd.deepblue.eip.view.popupWindow.ReceiptPopupWindow

class ReceiptFragment : DataBindingFragment<FragmentReceiptBinding>() {
    /**
     * Assigned only in onAttach, and only when the host is an AddOrEditActivity. Being lateinit,
     * any read under another host throws. Its isFinance and isEditMode flags decide which extra
     * rows each layout method shows, and its isContinuousShot and isOcrMode flags gate the
     * automatic validation in initViews.
     */
    private lateinit var mAddOrEditActivity: AddOrEditActivity
    /**
     * The model the form edits. setData, the validation callback and the charge-type selector each
     * replace it wholesale. User edits stay in the views until getPhotoInvoiceItemModel copies
     * them back, so the model can lag behind the screen.
     */
    private lateinit var mPhotoInvoiceItemModel: PhotoInvoiceItemModel
    /**
     * True while the detail rows are expanded. Every layout method sets it from its showAll
     * argument, and the textLabel6 click handler flips it before calling switchLayout with the new
     * value.
     */
    var isExpand = false
    var isShowDialog = false
    /**
     * Preselection for the person-charge type selector. Both are seeded from the model in
     * initViews and are overwritten whenever showTypeDialog reports a choice, so reopening the
     * dialog starts at the last pick.
     */
    var currentParentId: String? = null
    var currentChildCode: String? = null

    /**
     * 选择日期窗口
     */
    private val mTimePickerView by lazy { DatePickerUtils.createDatePicker(activity) }

    /**
     * Pushes the model into the views. It runs from initViews before any text watcher is
     * registered, and from setData after the watchers exist, in which case each setText on an
     * amount field below immediately reruns the matching tax calculation.
     */
    private fun bindData() {
        // The error banner (imageView2 plus textLabel8) is shown only when the model carries a
        // non-empty errorToast; otherwise both views are hidden.
        if (TextUtils.isEmpty(mPhotoInvoiceItemModel.errorToast)) {
            binding.imageView2.visibility = View.GONE
            binding.textLabel8.visibility = View.GONE
        } else {
            binding.textLabel8.text = mPhotoInvoiceItemModel.errorToast
            binding.imageView2.visibility = View.VISIBLE
            binding.textLabel8.visibility = View.VISIBLE
        }
        // Layout runs before the fields are filled because goneAll and the train and plane layouts
        // replace editField9's length filter and input type. Filters also apply to setText, so a
        // 15-character ticket number is kept only if the 15-character limit is already in place
        // when it is written.
        switchLayout(false)
        binding.textLabel28.text = mPhotoInvoiceItemModel.InvoiceCategory
        // For category code "904" the dropdown arrow is removed and the category label is
        // disabled. Because the label's click only forwards to imageView1, the category cannot be
        // changed for such an invoice.
        if (mPhotoInvoiceItemModel.InvoiceCategoryCode == "904") {
            binding.imageView1.visibility = View.GONE
            binding.textLabel28.isEnabled = false
        } else {
            binding.imageView1.visibility = View.VISIBLE
            binding.textLabel28.isEnabled = true
        }

        binding.textLabel17.text = mPhotoInvoiceItemModel.InvoiceDate

        binding.textLabel7.text = mPhotoInvoiceItemModel.personChargeTypeName
        binding.editField15.setText(mPhotoInvoiceItemModel.amount)

        // Any zero-like amount ("0", "0.", "0.0" or "0.00") is blanked so that the field shows its
        // hint instead of a zero. For a non-zero amount the cursor is moved to the end of the
        // text.
        if (!TextUtils.isEmpty(mPhotoInvoiceItemModel.amount)) {
            binding.editField15.setText(mPhotoInvoiceItemModel.amount)
            binding.editField15.setSelection(binding.editField15.text.length)
            if (mPhotoInvoiceItemModel.amount == "0" || mPhotoInvoiceItemModel.amount == "0." || mPhotoInvoiceItemModel.amount == "0.0") {
                binding.editField15.setText("")
            } else if ("0.00" == mPhotoInvoiceItemModel.amount) {
                binding.editField15.setText("")
            }
        }
        binding.editField9.setText(mPhotoInvoiceItemModel.InvoiceCode)
        binding.editField12.setText(mPhotoInvoiceItemModel.InvoiceNumber)
        // Freshly captured invoices always start with a count of "1". Only an edited invoice shows
        // its stored InvoiceCount.
        if (mPhotoInvoiceItemModel.isEdited) {
            binding.editField11.setText(mPhotoInvoiceItemModel.InvoiceCount)
        } else {
            binding.editField11.setText("1")
        }
        binding.editField14.setText(mPhotoInvoiceItemModel.InvoicePurpose)
        binding.editField7.setText(mPhotoInvoiceItemModel.InvoiceCheckCode)

        binding.editField2.setText(mPhotoInvoiceItemModel.BuyerCompany)
        binding.editField10.setText(mPhotoInvoiceItemModel.InvoiceCompany)
        binding.editField8.setText(mPhotoInvoiceItemModel.ShortInvoiceCheckCode)

        // Only invoiceProperty 2 checks radioButton1. The values 0 and 1, and any other value, all
        // check radioButton2.
        if (mPhotoInvoiceItemModel.invoiceProperty == 0) {
            binding.radioButton2.isChecked = true

        } else if (mPhotoInvoiceItemModel.invoiceProperty == 1) {
            binding.radioButton2.isChecked = true
        } else if (mPhotoInvoiceItemModel.invoiceProperty == 2) {
            binding.radioButton1.isChecked = true
        } else {
            binding.radioButton2.isChecked = true
        }
        // Glide transformation for the thumbnail: a center crop followed by corners rounded by 2dp
        // converted to pixels for this device.
        val multi = MultiTransformation(
            CenterCrop(),
            RoundedCorners(DensityUtils.dpToPx(activity, 2f))
        )
        binding.editField13.setText(mPhotoInvoiceItemModel.PrintingSerial)
        // Categories "902" and "900" both reuse editField3, editField4 and editField6 for the
        // from/to/passenger fields, filled from their own model properties. The tax rate is forced
        // to 0.09 here, after editField15 has already been set, so any tax label redrawn by that
        // setText used the previous rate until setData or initViews recalculates.
        if ("902" == mPhotoInvoiceItemModel.invoiceCategoryCode) {
            if (BigDecimal("0.09") != mPhotoInvoiceItemModel.Taxrate) { //默认0.09
                mPhotoInvoiceItemModel.Taxrate = BigDecimal("0.09")
            }
            binding.editField3.setText(mPhotoInvoiceItemModel.Departure)
            binding.editField4.setText(mPhotoInvoiceItemModel.Destination)
            binding.editField6.setText(mPhotoInvoiceItemModel.UserName)
        } else if ("900" == mPhotoInvoiceItemModel.invoiceCategoryCode) {
            if (BigDecimal("0.09") != mPhotoInvoiceItemModel.Taxrate) { //默认0.09
                mPhotoInvoiceItemModel.Taxrate = BigDecimal("0.09")
            }
            binding.editField3.setText(mPhotoInvoiceItemModel.TrainDeparture)
            binding.editField4.setText(mPhotoInvoiceItemModel.TrainDestination)
            binding.editField6.setText(mPhotoInvoiceItemModel.TrainUserName)
        }
        // An edited invoice shows its uploaded image from FileUrl. A new one shows the local
        // filePath, or the gw placeholder drawable when that path is empty. Either way, tapping
        // the image opens ReshotActivity with the current model.
        if (mPhotoInvoiceItemModel.isEdited) {
            com.bumptech.glide.Glide.with(this).load(mPhotoInvoiceItemModel.FileUrl)
                .apply(RequestOptions().transform(multi)).into(
                    binding.appImage2
                )
            binding.appImage2.setOnClickListener {
                activity?.let {
                    ReshotActivity.start(
                        it,
                        mPhotoInvoiceItemModel
                    )
                }
            }
        } else {
            if (TextUtils.isEmpty(mPhotoInvoiceItemModel.filePath)) {
                binding.appImage2.setImageResource(R.drawable.gw)
            } else {
                com.bumptech.glide.Glide.with(this).load(mPhotoInvoiceItemModel.filePath)
                    .apply(RequestOptions().transform(multi)).into(
                        binding.appImage2
                    )
            }

            binding.appImage2.setOnClickListener {
                activity?.let {
                    ReshotActivity.start(
                        it,
                        mPhotoInvoiceItemModel
                    )
                }
            }
        }

        // Total price and total tax feed calcTaxAmount1 through their watchers once those are
        // registered.
        binding.editField17.setText(mPhotoInvoiceItemModel.totalPrice)

        binding.editField18.setText(mPhotoInvoiceItemModel.totalTaxPrice)
        binding.editField19.setText(mPhotoInvoiceItemModel.TrainNumber)
        // Per-category overrides. editField9 is shared: it receives TrainCode for "900" and
        // InvoiceNumber for "902", replacing the InvoiceCode written above. BuyContent is written
        // only when non-empty, so an empty value leaves whatever editField1 already held.
        when (mPhotoInvoiceItemModel.invoiceCategoryCode) {
            "903", "999" -> {
                if (!TextUtils.isEmpty(mPhotoInvoiceItemModel.BuyContent)) {
                    binding.editField1.setText(mPhotoInvoiceItemModel.BuyContent)
                }
            }
            "900" -> {
                binding.editField9.setText(mPhotoInvoiceItemModel.TrainCode)
            }
            "902" -> {
                binding.editField5.setText(mPhotoInvoiceItemModel.FuelPrice)
                binding.editField16.setText(mPhotoInvoiceItemModel.TicketPrice)
                binding.editField9.setText(mPhotoInvoiceItemModel.InvoiceNumber)
                // Amount is a BigDecimal here, shown with toPlainString so that it never appears
                // in exponent form.
                binding.editField20.setText(mPhotoInvoiceItemModel.Amount.toPlainString())
            }
            "898" -> {
                // For category "898" an empty date label is filled with today's date from
                // DateUtils.formatDate. The model's InvoiceDate stays unchanged until
                // getPhotoInvoiceItemModel reads the label back.
                if (TextUtils.isEmpty(binding.textLabel17.text)) {
                    binding.textLabel17.text = DateUtils.formatDate(Date())
                }
                if (!TextUtils.isEmpty(mPhotoInvoiceItemModel.BuyContent)) {
                    binding.editField1.setText(mPhotoInvoiceItemModel.BuyContent)
                }
            }
        }

        // The zero-clearing focus behaviour goes onto the four amount fields. It runs on every
        // bindData, and each call simply replaces the previous listener.
        setSumCursor(binding.editField15)
        setSumCursor(binding.editField18)
        setSumCursor(binding.editField17)
        setSumCursor(binding.editField5)
    }


    /**
     * Public hook for the host. It shows the same banner as bindData's error branch, with the
     * fixed text "查验失败" (verification failed), but does not store that text in the model.
     */
    fun showErrorText() {
        binding.textLabel8.text = "查验失败"
        binding.imageView2.visibility = View.VISIBLE
        binding.textLabel8.visibility = View.VISIBLE
    }


    /**
     * Redraws textLabel23 from editField15. The amount is divided by realTaxrate, rounded to 2
     * places half-even, then multiplied by Taxrate() and rounded again. For example, 109 with
     * realTaxrate 1.09 and Taxrate() 0.09 gives 100.00 × 0.09 = "9.00". When realTaxrate is zero
     * the amount itself is shown.
     */
    private fun calcTaxAmount() {
        var tax = 0.0
        // An empty or unparsable field silently counts as 0.0, so the label then shows "￥0.0".
        var s = binding.editField15.text.toString()
        try {
            tax = s.toDouble()
        } catch (e: Exception) {
        }
        val bigDecimal = BigDecimal.valueOf(tax)
        var text = bigDecimal.toPlainString()
        // compareTo is used rather than equals, so a zero with any scale (0, 0.00) is treated as
        // zero; BigDecimal.equals would treat those as different.
        if (mPhotoInvoiceItemModel.realTaxrate.compareTo(BigDecimal.ZERO) != 0) {
            val div = bigDecimal.divide(
                mPhotoInvoiceItemModel.realTaxrate,
                2,
                BigDecimal.ROUND_HALF_EVEN
            )
            text = div.multiply(mPhotoInvoiceItemModel.Taxrate())
                .setScale(2, BigDecimal.ROUND_HALF_EVEN).toString()
        }
        val str = """￥$text"""

        Logger.d("onTextChanged", bigDecimal, mPhotoInvoiceItemModel.realTaxrate, mPhotoInvoiceItemModel.Taxrate())
        Logger.d("onTextChanged1", str)
        // The red span starts at 3, the length of the prefix "可抵扣", and ends after the "￥" plus
        // the number. With text "9.00", str is "￥9.00" (5 characters), so characters 3 to 8 are
        // colored.
        var end = 3 + str.length
        val span_str = "可抵扣" + str + "税额(税率" + mPhotoInvoiceItemModel.TaxrateFormat() + ")"

        val span = SpannableStringBuilder(span_str)

        Logger.d("onTextChanged1", span_str)
        Logger.d("onTextChanged1", 3, end)

        val redSpan = ForegroundColorSpan(Color.RED)

        // setSpan errors are swallowed, so at worst the label shows without red coloring.
        try {
            span.setSpan(redSpan, 3, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Exception) {
        }
        binding.textLabel23.text = span
        Logger.d("onTextChanged1", text)

    }

    /**
     * Same computation as calcTaxAmount, but on the sum of editField16 and editField5 (ticket
     * price and fuel price for category "902"), and the result goes into textLabel30.
     */
    private fun calcFeijiTaxAmount() {
        var tax16 = 0.0
        var text16 = binding.editField16.text.toString()
        try {
            tax16 = text16.toDouble()
        } catch (e: Exception) {
        }
        var tax5 = 0.0
        var text5 = binding.editField5.text.toString()
        try {
            tax5 = text5.toDouble()
        } catch (e: Exception) {
        }

        // The sum passes through DecimalFormat "#.###" and back to double to drop binary noise and
        // limit it to three decimals. For example, 0.1 + 0.2 = 0.30000000000000004 formats as
        // "0.3" before it becomes a BigDecimal.
        val df = DecimalFormat("#.###")
        val bigDecimal = BigDecimal.valueOf(df.format(tax16 + tax5).toDouble())
        var text = bigDecimal.toPlainString()

        if (mPhotoInvoiceItemModel.realTaxrate.compareTo(BigDecimal.ZERO) != 0) {
            val div = bigDecimal.divide(
                mPhotoInvoiceItemModel.realTaxrate,
                2,
                BigDecimal.ROUND_HALF_EVEN
            )
            text = div.multiply(mPhotoInvoiceItemModel.Taxrate())
                .setScale(2, BigDecimal.ROUND_HALF_EVEN).toString()

        }

        val str = """￥$text"""
        Logger.d("onTextChanged", bigDecimal, mPhotoInvoiceItemModel.realTaxrate, mPhotoInvoiceItemModel.Taxrate())
        Logger.d("onTextChanged1", str)
        var end = 3 + str.length
        val span_str = "可抵扣" + str + "税额(税率" + mPhotoInvoiceItemModel.TaxrateFormat() + ")"
        val span = SpannableStringBuilder(span_str)
        Logger.d("onTextChanged1", span_str)
        Logger.d("onTextChanged1", 3, end)
        val redSpan = ForegroundColorSpan(Color.RED)

        try {
            span.setSpan(redSpan, 3, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Exception) {
        }
        binding.textLabel30.text = span

    }


    /**
     * Redraws textLabel3 as "价税合计" (total including tax) followed by the sum of editField17 and
     * editField18. It uses MathUtils.sum and toString rather than the tax-rate division, and
     * unparsable inputs count as 0.0.
     */
    private fun calcTaxAmount1() {
        var tax1 = 0.0
        var text1 = binding.editField17.text.toString()
        try {
            tax1 = text1.toDouble()
        } catch (e: Exception) {
        }
        var tax2 = 0.0
        var text2 = binding.editField18.text.toString()
        try {
            tax2 = text2.toDouble()
        } catch (e: Exception) {
        }
        val bigDecimal = BigDecimal.valueOf(MathUtils.sum(tax1, tax2))
        val text = bigDecimal.toString()
        val s = "￥$text"
        // 4 is the length of "价税合计". With a sum of 113.0, s is "￥113.0" (6 characters), so the
        // span covers characters 4 to 10.
        val end = 4 + s.length
        var span = SpannableStringBuilder("价税合计$s")
        Logger.d("onTextChanged1", 4, end)
        val redSpan = ForegroundColorSpan(Color.RED)
        try {
            span.setSpan(redSpan, 4, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Exception) {
        }
        binding.textLabel3.text = span

    }

    /**
     * Layout for the VAT ordinary group ("04", "903", "904", "10", "11", "905" via switchLayout)
     * and for the popup's "增值税普通发票". It relies on goneAll having run first, so it only turns rows
     * on and relabels the amount as total including tax.
     */
    private fun eInvoice(showAll: Boolean) {
        binding.textLabel6.visibility = View.VISIBLE

        binding.textLabel22.text = "价税合计"
        binding.editField15.hint = "请输入价税合计"

        binding.relativeRow14.visibility = View.VISIBLE
        binding.viewField15.visibility = View.VISIBLE
        // When this runs from the popup, the category code still holds the previous category.
        // Leaving a plane or train ticket therefore clears editField9, so a ticket number is not
        // kept as an invoice code.
        when (mPhotoInvoiceItemModel.InvoiceCategoryCode) {
            "902" -> {
                binding.editField9.text = null
            }
            "900" -> {
                binding.editField9.text = null
            }
            else -> {

            }
        }
        binding.relativeRow25.visibility = View.VISIBLE
        binding.viewField13.visibility = View.VISIBLE
        // In finance or edit mode the four labels are shown. Otherwise three are hidden here, and
        // textLabel21 stays hidden from goneAll.
        if (mAddOrEditActivity.isFinance ||
            mAddOrEditActivity.isEditMode
        ) {
            binding.textLabel41.visibility = View.VISIBLE
            binding.textLabel44.visibility = View.VISIBLE
            binding.textLabel21.visibility = View.VISIBLE
            binding.textLabel45.visibility = View.VISIBLE
        } else {
            binding.textLabel41.visibility = View.GONE
            binding.textLabel44.visibility = View.GONE
            binding.textLabel45.visibility = View.GONE
        }
        if (showAll) {
            binding.textLabel6.text = getString(R.string.eip_receipt_hide_details)
            isExpand = true
            binding.relativeRow2.visibility = View.VISIBLE
            binding.viewField2.visibility = View.VISIBLE

            binding.relativeRow9.visibility = View.VISIBLE
            binding.relativeRow9.visibility = View.VISIBLE

            binding.relativeRow8.visibility = View.VISIBLE
            binding.viewField9.visibility = View.VISIBLE

            binding.relativeRow11.visibility = View.VISIBLE
            binding.viewField12.visibility = View.VISIBLE

            binding.relativeRow7.visibility = View.VISIBLE
            binding.viewField8.visibility = View.VISIBLE

            binding.viewField1.visibility = View.VISIBLE
        } else {
            binding.textLabel6.text = getString(R.string.eip_receipt_show_details)
            isExpand = false
            binding.relativeRow2.visibility = View.GONE
            binding.viewField2.visibility = View.GONE

            binding.relativeRow9.visibility = View.GONE
            binding.relativeRow9.visibility = View.GONE

            // Even when collapsed, finance and edit mode keep rows 8, 11 and 7 with their dividers
            // visible. Only the toggle can reveal them for other users.
            if (mAddOrEditActivity.isFinance || mAddOrEditActivity.isEditMode
            ) {
                binding.relativeRow8.visibility = View.VISIBLE
                binding.viewField9.visibility = View.VISIBLE

                binding.relativeRow11.visibility = View.VISIBLE
                binding.viewField12.visibility = View.VISIBLE

                binding.relativeRow7.visibility = View.VISIBLE
                binding.viewField8.visibility = View.VISIBLE
            } else {
                binding.relativeRow8.visibility = View.GONE
                binding.viewField9.visibility = View.GONE

                binding.relativeRow11.visibility = View.GONE
                binding.viewField12.visibility = View.GONE

                binding.relativeRow7.visibility = View.GONE
                binding.viewField8.visibility = View.GONE
            }

            binding.viewField11.visibility = View.GONE
            binding.viewField7.visibility = View.GONE
            binding.viewField2.visibility = View.GONE
            binding.viewField10.visibility = View.GONE

            binding.viewField1.visibility = View.GONE

            binding.viewField14.visibility = View.GONE
        }
    }

    /**
     * Wires the category dropdown. Each pick stores the label text as InvoiceCategory, resets the
     * form with goneAll and applies the matching collapsed layout.
     */
    private fun initPop() {
        binding.imageView1.setOnClickListener {
            val popWindow = ReceiptPopupWindow(binding.cardReceipt)
            popWindow.showAsDropDown()
            popWindow.onItemClickListener = object : ReceiptPopupWindow.OnItemClickListener {
                override fun onItemClick(view: View, position: Int, item: String) {
                    mPhotoInvoiceItemModel.InvoiceCategory = item
                    binding.textLabel28.text = mPhotoInvoiceItemModel.InvoiceCategory
                    // The layout method runs before InvoiceCategoryCode is reassigned, so each
                    // layout's editField9 clearing checks the previous category. A label not
                    // listed here changes only InvoiceCategory and leaves the form as it was.
                    when (item) {
                        "机动车销售统一发票" -> {
                            goneAll()
                            motorInvoice(false)
                            mPhotoInvoiceItemModel.InvoiceCategoryCode = "03"
                        }
                        "增值税普通发票" -> {
                            goneAll()
                            eInvoice(false)
                            mPhotoInvoiceItemModel.InvoiceCategoryCode = "04"
                        }
                        "其他票据" -> {
                            goneAll()
                            otherInvoice(false)
                            mPhotoInvoiceItemModel.InvoiceCategoryCode = "999"
                        }
                        "出租车发票" -> {
                            goneAll()
                            taxiInvoice(false)
                            mPhotoInvoiceItemModel.InvoiceCategoryCode = "901"
                        }
                        "火车票" -> {
                            goneAll()
                            trainInvoiceLayout(false)
                            mPhotoInvoiceItemModel.InvoiceCategoryCode = "900"
                        }
                        "航空客票行程单" -> {
                            goneAll()
                            planeInvoiceLayout(false)
                            mPhotoInvoiceItemModel.InvoiceCategoryCode = "902"
                        }
                        "增值税专用发票" -> {
                            goneAll()
                            specialEInvoice(false)
                            mPhotoInvoiceItemModel.InvoiceCategoryCode = "01"
                        }
                        "通用机打发票" -> {
                            goneAll()
                            otherInvoice(false)
                            mPhotoInvoiceItemModel.InvoiceCategoryCode = "903"
                        }
                        "定额发票" -> {
                            goneAll()
                            quotaInvoice(false)
                            mPhotoInvoiceItemModel.InvoiceCategoryCode = "898"
                        }
                    }
                }
            }
        }
        // Tapping the category text behaves like tapping the arrow. Once imageView1 is gone and
        // the label disabled (code "904"), neither path opens the popup.
        binding.textLabel28.setOnClickListener {
            binding.imageView1.performClick()
        }
    }

    /**
     * Resets the form to a blank baseline before each layout method: default labels and hints,
     * editField9 limited to 12 numeric characters, and nearly every optional row hidden. Several
     * rows are hidden twice, which has no extra effect. Layout methods only switch on what they
     * need, so calling one without this first leaves rows from the previous category visible.
     */
    private fun goneAll() {
        binding.editField9.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(12))
        binding.textLabel19.text = "开票日期"
        binding.textLabel17.hint = "请选择开票日期"

        binding.relativeRow25.visibility = View.GONE
        binding.viewField13.visibility = View.GONE

        binding.textLabel22.text = "金额"
        binding.editField15.hint = "请输入金额"
        binding.relativeRow14.visibility = View.GONE
        binding.viewField15.visibility = View.GONE

        binding.editField12.hint = "请输入发票号码"
        binding.textLabel18.text = "发票号码"
        binding.textLabel14.text = "发票代码"
        binding.editField9.hint = "请输入发票代码"

        binding.relativeRow16.visibility = View.GONE
        binding.relativeRow22.visibility = View.GONE

        binding.relativeRow23.visibility = View.GONE
        binding.relativeRow10.visibility = View.GONE

        binding.viewField11.visibility = View.GONE

        binding.relativeRow12.visibility = View.GONE
        binding.viewField14.visibility = View.GONE

        binding.relativeRow8.visibility = View.GONE
        binding.viewField9.visibility = View.GONE

        binding.textLabel41.visibility = View.GONE
        binding.editField9.inputType = InputType.TYPE_CLASS_NUMBER
        binding.relativeRow11.visibility = View.GONE
        binding.viewField12.visibility = View.GONE

        binding.textLabel44.visibility = View.GONE


        binding.relativeRow6.visibility = View.GONE
        binding.viewField7.visibility = View.GONE

        binding.relativeRow7.visibility = View.GONE
        binding.relativeRow7.visibility = View.GONE

        binding.relativeRow2.visibility = View.GONE
        binding.viewField2.visibility = View.GONE

        binding.relativeRow9.visibility = View.GONE
        binding.relativeRow9.visibility = View.GONE

        binding.relativeRow4.visibility = View.GONE
        binding.viewField4.visibility = View.GONE

        binding.relativeRow3.visibility = View.GONE
        binding.viewField3.visibility = View.GONE

        binding.relativeRow8.visibility = View.GONE
        binding.viewField9.visibility = View.GONE

        binding.relativeRow6.visibility = View.GONE
        binding.viewField7.visibility = View.GONE

        binding.relativeRow2.visibility = View.GONE
        binding.viewField2.visibility = View.GONE

        binding.relativeRow9.visibility = View.GONE
        binding.relativeRow9.visibility = View.GONE

        binding.relativeRow12.visibility = View.GONE
        binding.viewField14.visibility = View.GONE

        binding.relativeRow4.visibility = View.GONE
        binding.viewField4.visibility = View.GONE

        binding.relativeRow3.visibility = View.GONE
        binding.viewField3.visibility = View.GONE

        binding.viewField16.visibility = View.GONE
        binding.viewField17.visibility = View.GONE

        binding.relativeRow16.visibility = View.GONE
        binding.viewField27.visibility = View.GONE

        binding.relativeRow23.visibility = View.GONE
        binding.relativeRow5.visibility = View.GONE
        binding.viewField26.visibility = View.GONE

        binding.viewField28.visibility = View.GONE
        binding.viewField19.visibility = View.GONE

        binding.viewField21.visibility = View.GONE
        binding.viewField22.visibility = View.GONE
        binding.relativeRow27.visibility = View.GONE
        binding.viewField5.visibility = View.GONE

        binding.textLabel21.visibility = View.GONE
        binding.viewField6.visibility = View.GONE
        binding.relativeRow15.visibility = View.GONE

        binding.relativeRow1.visibility = View.GONE

        // Rows 26 and 18 are shown only when the host is neither in finance mode nor in edit mode.
        // relativeRow18 is the row whose click opens the person-charge type dialog.
        if (!mAddOrEditActivity.isFinance) {
            if (!mAddOrEditActivity.isEditMode) {
                binding.relativeRow26.visibility = View.VISIBLE
                binding.relativeRow18.visibility = View.VISIBLE
            } else {
                binding.relativeRow26.visibility = View.GONE
                binding.relativeRow18.visibility = View.GONE
            }
        } else {
            binding.relativeRow26.visibility = View.GONE
            binding.relativeRow18.visibility = View.GONE
        }
        // For person-charge sessions row 26 is always hidden and InvoiceProperty is forced to 2.
        // Because this runs on every goneAll, a layout switch overrides any earlier radio choice.
        if (SessionCache.getInstance().isPersonCharge()) {
            binding.relativeRow26.visibility = View.GONE
            mPhotoInvoiceItemModel.InvoiceProperty = 2
        }
    }


    /**
     * Picks the layout from the category code. Every branch runs goneAll first, and any code not
     * listed, including null, "999" and "20", falls through to otherInvoice.
     */
    private fun switchLayout(showAll: Boolean) {
        when (mPhotoInvoiceItemModel.invoiceCategoryCode) {
            "01" -> {
                goneAll()
                specialEInvoice(showAll)
            }
            "03" -> {
                goneAll()
                motorInvoice(showAll)
            }
            "04", "903", "904", "10", "11", "905" -> {
                goneAll()
                eInvoice(showAll)
            }
            "900" -> {
                goneAll()
                trainInvoiceLayout(showAll)
            }
            "901" -> {
                goneAll()
                taxiInvoice(showAll)
            }
            "902" -> {
                goneAll()
                planeInvoiceLayout(showAll)
            }
            "898" -> {
                goneAll()
                quotaInvoice(showAll)
            }
            else -> {
                goneAll()
                otherInvoice(showAll)
            }
        }
    }

    /**
     * Layout for category "901". It shows the amount and date rows and keeps the generic "发票代码"
     * labels from goneAll.
     */
    private fun taxiInvoice(showAll: Boolean) {
        when (mPhotoInvoiceItemModel.InvoiceCategoryCode) {
            "902", "900" -> {
                binding.editField9.text = null
            }
            else -> {
            }
        }
        binding.textLabel6.visibility = View.VISIBLE
        binding.textLabel22.text = "金额"
        binding.editField15.hint = "请输入金额"
        binding.relativeRow14.visibility = View.VISIBLE
        binding.viewField15.visibility = View.VISIBLE

        binding.relativeRow25.visibility = View.VISIBLE
        binding.viewField13.visibility = View.VISIBLE
        // goneAll already hid textLabel44 and textLabel41, so they are only turned on here and
        // never turned off.
        if (mAddOrEditActivity.isFinance || mAddOrEditActivity.isEditMode) {
            binding.textLabel44.visibility = View.VISIBLE
            binding.textLabel41.visibility = View.VISIBLE
        }
        if (showAll) {
            binding.textLabel6.text = getString(R.string.eip_receipt_hide_details)
            isExpand = true
            binding.relativeRow8.visibility = View.VISIBLE
            binding.viewField9.visibility = View.VISIBLE
            binding.relativeRow11.visibility = View.VISIBLE
            binding.viewField12.visibility = View.VISIBLE
            // In finance or edit mode the details toggle is hidden whether expanded or collapsed,
            // since those modes keep rows 8 and 11 visible anyway.
            if (mAddOrEditActivity.isFinance ||
                mAddOrEditActivity.isEditMode
            ) {
                binding.textLabel6.visibility = View.GONE
            }
        } else {
            binding.textLabel6.text = getString(R.string.eip_receipt_show_details)
            isExpand = false
            binding.relativeRow8.visibility = View.GONE
            binding.viewField9.visibility = View.GONE
            binding.relativeRow11.visibility = View.GONE
            binding.viewField12.visibility = View.GONE
            if (mAddOrEditActivity.isFinance ||
                mAddOrEditActivity.isEditMode
            ) {
                binding.relativeRow8.visibility = View.VISIBLE
                binding.viewField9.visibility = View.VISIBLE
                binding.relativeRow11.visibility = View.VISIBLE
                binding.viewField12.visibility = View.VISIBLE
                binding.textLabel6.visibility = View.GONE
            }
            binding.viewField11.visibility = View.GONE
            binding.viewField7.visibility = View.GONE
            binding.viewField8.visibility = View.GONE
            binding.viewField2.visibility = View.GONE
            binding.viewField10.visibility = View.GONE
            binding.viewField1.visibility = View.GONE
            binding.viewField14.visibility = View.GONE
        }
    }

    /**
     * Layout for train tickets ("900"). It relabels the date, stations and number rows, and
     * switches editField9 to free text of up to 15 characters.
     */
    private fun trainInvoiceLayout(showAll: Boolean) {
        // editField9 is cleared only when a non-empty previous code differs from "900". An empty
        // code keeps the field, unlike planeInvoiceLayout.
        if (!TextUtils.isEmpty(mPhotoInvoiceItemModel.InvoiceCategoryCode)) {
            if ("900" != mPhotoInvoiceItemModel.InvoiceCategoryCode) {
                binding.editField9.text = null
            }
        }
        binding.textLabel6.visibility = View.VISIBLE
        binding.textLabel22.text = "金额"
        binding.editField15.hint = "请输入金额"

        binding.relativeRow14.visibility = View.VISIBLE
        binding.relativeRow22.visibility = View.VISIBLE

        binding.textLabel19.text = "乘车日期"
        binding.textLabel17.hint = "请选择乘车日期"

        binding.textLabel1.text = "始发站"
        binding.editField3.hint = "请输入始发站"

        binding.textLabel2.text = "终点站"
        binding.editField4.hint = "请输入终点站"
        binding.editField6.hint = "请输入乘车人姓名"

        binding.textLabel14.text = "客票号码"
        binding.editField9.hint = "请输入客票号码"

        // Replaces the numeric input type set by goneAll, so ticket numbers containing letters can
        // be typed.
        binding.editField9.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        binding.relativeRow25.visibility = View.VISIBLE
        binding.viewField13.visibility = View.VISIBLE
        binding.viewField23.visibility = View.GONE
        binding.textLabel41.visibility = View.GONE

        // The 15-character filter replaces goneAll's 12-character one. It has to be installed
        // before bindData writes the ticket number, because setText is filtered too.
        val fArray = arrayOfNulls<InputFilter>(1)
        val mInvoiceCodeFilter: InputFilter = InputFilter.LengthFilter(15)
        fArray[0] = mInvoiceCodeFilter
        binding.editField9.filters = fArray
        // In finance or edit mode textLabel41 is shown, otherwise hidden. The collapsed branch
        // below shows it again in those modes.
        if (mAddOrEditActivity.isFinance) {
            binding.textLabel41.visibility = View.VISIBLE
        } else if (mAddOrEditActivity.isEditMode) {
            binding.textLabel41.visibility = View.VISIBLE
        } else {
            binding.textLabel41.visibility = View.GONE
        }
        if (showAll) {
            binding.textLabel6.text = getString(R.string.eip_receipt_hide_details)
            isExpand = true
            binding.relativeRow4.visibility = View.VISIBLE
            binding.viewField4.visibility = View.VISIBLE
            binding.relativeRow3.visibility = View.VISIBLE
            binding.viewField3.visibility = View.VISIBLE
            binding.relativeRow5.visibility = View.VISIBLE
            binding.viewField26.visibility = View.VISIBLE
            binding.viewField28.visibility = View.VISIBLE
            binding.viewField19.visibility = View.VISIBLE


            binding.relativeRow8.visibility = View.VISIBLE
            binding.viewField9.visibility = View.VISIBLE
        } else {
            binding.textLabel6.text = getString(R.string.eip_receipt_show_details)
            isExpand = false
            binding.relativeRow4.visibility = View.GONE
            binding.viewField4.visibility = View.GONE
            binding.relativeRow3.visibility = View.GONE
            binding.viewField3.visibility = View.GONE
            binding.relativeRow5.visibility = View.GONE
            binding.viewField26.visibility = View.GONE
            binding.viewField28.visibility = View.GONE
            binding.viewField19.visibility = View.GONE

            binding.viewField9.visibility = View.GONE
            binding.viewField12.visibility = View.GONE
            binding.viewField11.visibility = View.GONE
            binding.viewField7.visibility = View.GONE
            binding.viewField8.visibility = View.GONE
            binding.viewField2.visibility = View.GONE
            binding.viewField10.visibility = View.GONE
            binding.viewField1.visibility = View.GONE
            binding.viewField14.visibility = View.GONE


            // When collapsed, finance and edit mode keep relativeRow8 visible but leave its
            // divider viewField9 hidden.
            if (mAddOrEditActivity.isFinance || mAddOrEditActivity.isEditMode
            ) {
                binding.textLabel41.visibility = View.VISIBLE
                binding.relativeRow8.visibility = View.VISIBLE
            } else {
                binding.relativeRow8.visibility = View.GONE
            }
        }
    }

    /**
     * Layout for motor vehicle invoices ("03"). It shares the special-invoice rows 16 and 23 and
     * adds divider viewField20.
     */
    private fun motorInvoice(showAll: Boolean) {
        when (mPhotoInvoiceItemModel.InvoiceCategoryCode) {
            "902", "900" -> {
                binding.editField9.text = null
            }
            else -> {
            }
        }
        binding.textLabel6.visibility = View.VISIBLE
        binding.viewField16.visibility = View.VISIBLE
        binding.viewField17.visibility = View.VISIBLE
        binding.relativeRow16.visibility = View.VISIBLE
        binding.relativeRow23.visibility = View.VISIBLE
        binding.relativeRow25.visibility = View.VISIBLE
        binding.viewField13.visibility = View.VISIBLE


        binding.viewField20.visibility = View.VISIBLE
        // The finance and edit-mode branches are identical: both show textLabel41 and textLabel44,
        // which stay hidden for other users.
        if (mAddOrEditActivity.isFinance) {
            binding.textLabel41.visibility = View.VISIBLE
            binding.textLabel44.visibility = View.VISIBLE
        } else if (mAddOrEditActivity.isEditMode) {
            binding.textLabel41.visibility = View.VISIBLE
            binding.textLabel44.visibility = View.VISIBLE
        } else {
            binding.textLabel41.visibility = View.GONE
            binding.textLabel44.visibility = View.GONE
        }

        if (showAll) {
            binding.textLabel6.text = getString(R.string.eip_receipt_hide_details)
            isExpand = true
            binding.relativeRow2.visibility = View.VISIBLE
            binding.viewField2.visibility = View.VISIBLE
            binding.relativeRow9.visibility = View.VISIBLE
            binding.relativeRow9.visibility = View.VISIBLE
            binding.relativeRow8.visibility = View.VISIBLE
            binding.viewField9.visibility = View.VISIBLE
            binding.relativeRow11.visibility = View.VISIBLE
            binding.viewField12.visibility = View.VISIBLE
            binding.viewField1.visibility = View.VISIBLE
        } else {
            binding.textLabel6.text = getString(R.string.eip_receipt_show_details)
            isExpand = false
            binding.relativeRow2.visibility = View.GONE
            binding.viewField2.visibility = View.GONE

            binding.relativeRow9.visibility = View.GONE
            binding.relativeRow9.visibility = View.GONE

            if (mAddOrEditActivity.isFinance || mAddOrEditActivity.isEditMode
            ) {
                binding.relativeRow8.visibility = View.VISIBLE
                binding.viewField9.visibility = View.VISIBLE
                binding.relativeRow11.visibility = View.VISIBLE
                binding.viewField12.visibility = View.VISIBLE
            } else {
                binding.relativeRow8.visibility = View.GONE
                binding.viewField9.visibility = View.GONE
                binding.relativeRow11.visibility = View.GONE
                binding.viewField12.visibility = View.GONE
            }

            binding.viewField11.visibility = View.GONE
            binding.viewField7.visibility = View.GONE
            binding.viewField8.visibility = View.GONE
            binding.viewField2.visibility = View.GONE
            binding.viewField10.visibility = View.GONE
            binding.viewField1.visibility = View.GONE
            binding.viewField14.visibility = View.GONE
        }
    }

    /**
     * Layout for "999", "903" from the popup, and every code switchLayout does not list. Unlike
     * taxiInvoice, expanding also reveals relativeRow1 and row 2.
     */
    private fun otherInvoice(showAll: Boolean) {
        when (mPhotoInvoiceItemModel.InvoiceCategoryCode) {
            "902", "900" -> {
                binding.editField9.text = null
            }
            else -> {
            }
        }
        binding.textLabel6.visibility = View.VISIBLE
        binding.textLabel22.text = "价税合计"
        binding.editField15.hint = "请输入价税合计"

        binding.relativeRow25.visibility = View.VISIBLE
        binding.viewField13.visibility = View.VISIBLE
        binding.relativeRow14.visibility = View.VISIBLE
        binding.viewField15.visibility = View.VISIBLE

        binding.relativeRow22.visibility = View.GONE
        binding.relativeRow16.visibility = View.GONE

        binding.textLabel41.visibility = View.GONE
        binding.textLabel44.visibility = View.GONE

        binding.textLabel14.text = "发票代码"
        binding.editField9.hint = "请输入发票代码"


        if (showAll) {
            binding.textLabel6.text = getString(R.string.eip_receipt_hide_details)
            isExpand = true
            binding.relativeRow8.visibility = View.VISIBLE
            binding.viewField9.visibility = View.VISIBLE

            binding.relativeRow11.visibility = View.VISIBLE
            binding.viewField12.visibility = View.VISIBLE

            binding.relativeRow2.visibility = View.VISIBLE
            binding.viewField2.visibility = View.VISIBLE
            binding.relativeRow9.visibility = View.VISIBLE
            binding.relativeRow9.visibility = View.VISIBLE

            binding.relativeRow1.visibility = View.VISIBLE
            binding.viewField1.visibility = View.VISIBLE
            binding.viewField10.visibility = View.VISIBLE
        } else {
            binding.textLabel6.text = getString(R.string.eip_receipt_show_details)
            isExpand = false
            binding.relativeRow8.visibility = View.GONE
            binding.viewField9.visibility = View.GONE

            binding.relativeRow11.visibility = View.GONE
            binding.viewField12.visibility = View.GONE

            binding.relativeRow2.visibility = View.GONE
            binding.viewField2.visibility = View.GONE
            binding.relativeRow9.visibility = View.GONE
            binding.relativeRow9.visibility = View.GONE
            binding.relativeRow1.visibility = View.GONE
            binding.viewField11.visibility = View.GONE
            binding.viewField7.visibility = View.GONE
            binding.viewField8.visibility = View.GONE
            binding.viewField10.visibility = View.GONE
            binding.viewField1.visibility = View.GONE
            binding.viewField14.visibility = View.GONE
        }
    }

    /**
     * Layout for air itineraries ("902"). editField9 becomes the e-ticket number with a
     * 15-character limit, and the from/to labels become "自" and "至".
     */
    private fun planeInvoiceLayout(showAll: Boolean) {
        // Any code other than "902", including an empty or null one, clears editField9.
        if ("902" != mPhotoInvoiceItemModel.InvoiceCategoryCode) {
            binding.editField9.text = null
        }
        binding.textLabel6.visibility = View.VISIBLE
        binding.relativeRow25.visibility = View.VISIBLE

        binding.textLabel19.text = "填开日期"
        binding.viewField13.visibility = View.VISIBLE
        binding.textLabel14.text = "电子客票号码"
        binding.editField9.hint = "请输入电子客票号码"
        binding.relativeRow8.visibility = View.VISIBLE
        val fArray = arrayOfNulls<InputFilter>(1)
        val mInvoiceCodeFilter: InputFilter = InputFilter.LengthFilter(15)
        fArray[0] = mInvoiceCodeFilter
        binding.editField9.filters = fArray
        binding.viewField9.visibility = View.VISIBLE
        binding.viewField21.visibility = View.VISIBLE
        binding.viewField22.visibility = View.VISIBLE

        binding.textLabel1.text = "自"
        binding.textLabel2.text = "至"
        binding.viewField23.visibility = View.GONE
        binding.textLabel44.visibility = View.GONE
        binding.textLabel41.visibility = View.GONE
        // Finance and edit mode show relativeRow15. Other users instead get dividers viewField24
        // and viewField25 hidden, which goneAll does not touch.
        if (mAddOrEditActivity.isFinance) {
            binding.relativeRow15.visibility = View.VISIBLE
            binding.textLabel41.visibility = View.VISIBLE
        } else if (mAddOrEditActivity.isEditMode) {
            binding.relativeRow15.visibility = View.VISIBLE
            binding.textLabel41.visibility = View.VISIBLE
        } else {
            binding.viewField24.visibility = View.GONE
            binding.viewField25.visibility = View.GONE
        }
        if (showAll) {
            binding.textLabel6.text = getString(R.string.eip_receipt_hide_details)
            isExpand = true
            binding.relativeRow5.visibility = View.VISIBLE
            binding.viewField26.visibility = View.VISIBLE
            binding.relativeRow8.visibility = View.VISIBLE
            binding.viewField9.visibility = View.VISIBLE

            binding.relativeRow12.visibility = View.VISIBLE
            binding.viewField14.visibility = View.VISIBLE

            binding.relativeRow4.visibility = View.VISIBLE
            binding.viewField4.visibility = View.VISIBLE
            binding.relativeRow3.visibility = View.VISIBLE
            binding.viewField3.visibility = View.VISIBLE
            binding.relativeRow27.visibility = View.VISIBLE
            binding.viewField5.visibility = View.VISIBLE
            binding.textLabel21.visibility = View.VISIBLE
            binding.viewField6.visibility = View.VISIBLE
        } else {
            binding.textLabel6.text = getString(R.string.eip_receipt_show_details)
            isExpand = false
            binding.relativeRow5.visibility = View.GONE
            binding.viewField26.visibility = View.GONE
            binding.relativeRow8.visibility = View.GONE
            binding.viewField9.visibility = View.GONE

            binding.relativeRow12.visibility = View.GONE
            binding.viewField14.visibility = View.GONE

            binding.relativeRow4.visibility = View.GONE
            binding.viewField4.visibility = View.GONE
            binding.relativeRow3.visibility = View.GONE
            binding.viewField3.visibility = View.GONE

            // Collapsed finance and edit mode keep row 27 and textLabel21 with their dividers, and
            // row 8. viewField9 is still hidden a few lines below.
            if (mAddOrEditActivity.isFinance || mAddOrEditActivity.isEditMode) {
                binding.relativeRow27.visibility = View.VISIBLE
                binding.viewField5.visibility = View.VISIBLE
                binding.textLabel21.visibility = View.VISIBLE
                binding.viewField6.visibility = View.VISIBLE
                binding.relativeRow8.visibility = View.VISIBLE
            } else {
                binding.relativeRow27.visibility = View.GONE
                binding.viewField5.visibility = View.GONE
                binding.textLabel21.visibility = View.GONE
                binding.viewField6.visibility = View.GONE
            }
            binding.viewField9.visibility = View.GONE
            binding.viewField12.visibility = View.GONE
            binding.viewField11.visibility = View.GONE
            binding.viewField7.visibility = View.GONE
            binding.viewField8.visibility = View.GONE
            binding.viewField2.visibility = View.GONE
            binding.viewField10.visibility = View.GONE
            binding.viewField1.visibility = View.GONE
            binding.viewField14.visibility = View.GONE
        }
    }

    /**
     * Layout for fixed-amount invoices ("898"). Unlike the other layouts it never clears
     * editField9, and its date labels read just "日期".
     */
    private fun quotaInvoice(showAll: Boolean) {
        binding.textLabel6.visibility = View.VISIBLE
        binding.relativeRow25.visibility = View.VISIBLE
        binding.viewField13.visibility = View.VISIBLE
        binding.viewField20.visibility = View.VISIBLE

        binding.textLabel19.text = "日期"
        binding.textLabel17.hint = "请选择日期"
        binding.relativeRow14.visibility = View.VISIBLE
        binding.viewField15.visibility = View.VISIBLE
        binding.textLabel22.text = "金额"
        binding.editField15.hint = "请输入金额"

        binding.relativeRow22.visibility = View.GONE
        binding.relativeRow16.visibility = View.GONE

        binding.textLabel41.visibility = View.GONE
        binding.textLabel44.visibility = View.GONE

        binding.textLabel14.text = "发票代码"
        binding.editField9.hint = "请输入发票代码"
        if (showAll) {
            binding.textLabel6.text = getString(R.string.eip_receipt_hide_details)
            isExpand = true
            binding.relativeRow8.visibility = View.VISIBLE
            binding.viewField9.visibility = View.VISIBLE
            binding.relativeRow11.visibility = View.VISIBLE
            binding.viewField12.visibility = View.VISIBLE

            binding.relativeRow1.visibility = View.VISIBLE
            binding.viewField1.visibility = View.VISIBLE

            binding.viewField10.visibility = View.VISIBLE


        } else {
            binding.textLabel6.text = getString(R.string.eip_receipt_show_details)
            isExpand = false
            binding.relativeRow8.visibility = View.GONE
            binding.viewField9.visibility = View.GONE
            binding.relativeRow11.visibility = View.GONE
            binding.viewField12.visibility = View.GONE
            binding.relativeRow2.visibility = View.GONE
            binding.viewField2.visibility = View.GONE
            binding.relativeRow9.visibility = View.GONE
            binding.relativeRow9.visibility = View.GONE

            binding.relativeRow1.visibility = View.GONE
            binding.viewField11.visibility = View.GONE
            binding.viewField7.visibility = View.GONE
            binding.viewField8.visibility = View.GONE
            binding.viewField10.visibility = View.GONE
            binding.viewField1.visibility = View.GONE
            binding.viewField14.visibility = View.GONE
        }
    }


    /**
     * Layout for VAT special invoices ("01"). Its rows match motorInvoice except for viewField20;
     * getPhotoInvoiceItemModel later derives the amount for this code from price plus tax.
     */
    private fun specialEInvoice(showAll: Boolean) {
        binding.textLabel6.visibility = View.VISIBLE
        binding.viewField16.visibility = View.VISIBLE
        binding.viewField17.visibility = View.VISIBLE
        binding.relativeRow16.visibility = View.VISIBLE

        binding.relativeRow23.visibility = View.VISIBLE

        binding.relativeRow25.visibility = View.VISIBLE
        binding.viewField13.visibility = View.VISIBLE

        when (mPhotoInvoiceItemModel.InvoiceCategoryCode) {
            "902", "900" -> {
                binding.editField9.text = null
            }
            else -> {
            }
        }


        if (mAddOrEditActivity.isFinance || mAddOrEditActivity.isEditMode) {
            binding.textLabel41.visibility = View.VISIBLE
            binding.textLabel44.visibility = View.VISIBLE
        } else {
            binding.textLabel41.visibility = View.GONE
            binding.textLabel44.visibility = View.GONE
        }

        if (showAll) {
            binding.textLabel6.text = getString(R.string.eip_receipt_hide_details)
            isExpand = true
            binding.relativeRow2.visibility = View.VISIBLE
            binding.viewField2.visibility = View.VISIBLE

            binding.relativeRow9.visibility = View.VISIBLE
            binding.relativeRow9.visibility = View.VISIBLE

            binding.relativeRow8.visibility = View.VISIBLE
            binding.viewField9.visibility = View.VISIBLE

            binding.relativeRow11.visibility = View.VISIBLE
            binding.viewField12.visibility = View.VISIBLE
            binding.viewField1.visibility = View.VISIBLE
        } else {
            binding.textLabel6.text = getString(R.string.eip_receipt_show_details)
            isExpand = false
            binding.relativeRow2.visibility = View.GONE
            binding.viewField2.visibility = View.GONE

            binding.relativeRow9.visibility = View.GONE
            binding.relativeRow9.visibility = View.GONE

            if (mAddOrEditActivity.isFinance || mAddOrEditActivity.isEditMode
            ) {
                binding.relativeRow8.visibility = View.VISIBLE
                binding.viewField9.visibility = View.VISIBLE

                binding.relativeRow11.visibility = View.VISIBLE
                binding.viewField12.visibility = View.VISIBLE
            } else {
                binding.relativeRow8.visibility = View.GONE
                binding.viewField9.visibility = View.GONE

                binding.relativeRow11.visibility = View.GONE
                binding.viewField12.visibility = View.GONE
            }
            binding.viewField11.visibility = View.GONE
            binding.viewField7.visibility = View.GONE
            binding.viewField8.visibility = View.GONE
            binding.viewField2.visibility = View.GONE
            binding.viewField10.visibility = View.GONE
            binding.viewField1.visibility = View.GONE

            binding.viewField14.visibility = View.GONE
        }
    }

    /**
     * Builds the form once per view. Order matters: the model is read, host flags are copied,
     * bindData fills the fields, listeners and watchers are registered, and only then are the tax
     * labels computed explicitly, because the first bindData ran before any watcher existed.
     */
    @SuppressLint("SimpleDateFormat")
    override fun initViews() {
        super.initViews()
        // The arguments must hold a PhotoInvoiceItemModel under mInvoiceData. If newInstance got
        // null or another InvoiceItemModel subtype, this cast throws.
        mPhotoInvoiceItemModel =
            arguments?.getSerializable(mInvoiceData) as PhotoInvoiceItemModel
        currentParentId = mPhotoInvoiceItemModel.InvoiceTypeParentId
        currentChildCode = mPhotoInvoiceItemModel.personChargeType
        // The finance flag is copied into the model so that it survives in the copy that
        // checkInvoiceValidate builds from the server data.
        mPhotoInvoiceItemModel.isFinance = mAddOrEditActivity.isFinance

        if (!TextUtils.isEmpty(mAddOrEditActivity.verifyEnterpriseId)) {
            mPhotoInvoiceItemModel.VerifyEnterpriseId = mAddOrEditActivity.verifyEnterpriseId
        }
        bindData()

        // The toggle re-runs switchLayout, which calls goneAll and therefore re-applies the
        // person-charge InvoiceProperty override as well.
        binding.textLabel6.setOnClickListener {
            isExpand = !isExpand
            if (isExpand) {
                binding.textLabel6.text = getString(R.string.eip_receipt_hide_details)
                switchLayout(true)
            } else {
                binding.textLabel6.text = getString(R.string.eip_receipt_show_details)
                switchLayout(false)
            }
        }
        // Only user changes reach the model: mRBFamily stores 2, mRBUnit stores 1, and any other
        // id is ignored.
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.mRBFamily -> {
                    mPhotoInvoiceItemModel.InvoiceProperty = 2
                }
                R.id.mRBUnit -> {
                    mPhotoInvoiceItemModel.InvoiceProperty = 1
                }
            }
        }

        // Opens the shared date picker for textLabel17 after hiding the keyboard. The preset comes
        // from the model's InvoiceDate, which is refreshed from the label only in
        // getPhotoInvoiceItemModel; while it is empty the picker keeps its own default.
        binding.relativeRow25.setOnClickListener {

            KeyboardUtils.hideSoftInput(it)
            mTimePickerView.show(binding.textLabel17)

            // The stored date is parsed as yyyy-MM-dd. A date in any other format falls back to
            // the current date instead of failing.
            if (!TextUtils.isEmpty(mPhotoInvoiceItemModel.InvoiceDate)) {
                val sdf = SimpleDateFormat("yyyy-MM-dd")
                val date = try {
                    sdf.parse(mPhotoInvoiceItemModel.InvoiceDate)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Date()
                }
                val calendar = Calendar.getInstance()
                calendar.time = date
                mTimePickerView.setDate(calendar)
            }
        }

        // The same log line runs once at setup and again on every click.
        binding.relativeRow18.setOnClickListener { view ->
            showTypeDialog(view)
            Logger.d("拍照测试", mAddOrEditActivity.isOcrMode)
        }
        Logger.d("拍照测试", mAddOrEditActivity.isOcrMode)
        // Amount fields accept decimal input only. The count field gets its focus-loss handling
        // from EditTextUtils.
        EditTextUtils.resetZeroOnFocusLost(binding.editField11)
        EditTextUtils.restrictDecimalInput(binding.editField15)
        EditTextUtils.restrictDecimalInput(binding.editField17)
        EditTextUtils.restrictDecimalInput(binding.editField18)
        EditTextUtils.restrictDecimalInput(binding.editField20)

        EditTextUtils.restrictDecimalInput(binding.editField16)
        EditTextUtils.restrictDecimalInput(binding.editField5)


        // Fires on every edit and also on programmatic setText, so later bindData calls redraw
        // textLabel23 automatically.
        binding.editField15.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                calcTaxAmount()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // Both the ticket price (editField16) and the fuel price (editField5) feed
        // calcFeijiTaxAmount, so either change redraws textLabel30 from their combined sum.
        binding.editField16.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                calcFeijiTaxAmount()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        binding.editField5.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                calcFeijiTaxAmount()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        // Price and tax both feed calcTaxAmount1, so textLabel3 always shows the current sum of
        // the two.
        binding.editField17.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                calcTaxAmount1()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        binding.editField18.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                calcTaxAmount1()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // The server-side lock flags only disable fields; their contents are still copied back by
        // getPhotoInvoiceItemModel.
        if (mPhotoInvoiceItemModel.disableEditAmount) {
            binding.editField15.isEnabled = false
            binding.editField17.isEnabled = false
            binding.editField18.isEnabled = false
        }
        if (mPhotoInvoiceItemModel.disableEditInvoiceCode) {
            binding.editField9.isEnabled = false
        }

        if (mPhotoInvoiceItemModel.disableEditInvoiceNumber) {
            binding.editField12.isEnabled = false
        }
        if (mPhotoInvoiceItemModel.disableEditInvoiceDate) {
            binding.relativeRow25.isEnabled = false
        }

        // For invoiceValidate 1, 4 or 8 (the same states checkInvoiceValidate accepts as a
        // result), buyer, seller, check code and date become read-only.
        if (mPhotoInvoiceItemModel.invoiceValidate == 1
            || mPhotoInvoiceItemModel.invoiceValidate == 4
            || mPhotoInvoiceItemModel.invoiceValidate == 8
        ) {
            binding.editField2.isEnabled = false
            binding.editField10.isEnabled = false
            binding.editField7.isEnabled = false
            binding.textLabel17.isEnabled = false
            binding.relativeRow25.isEnabled = false
            binding.editField8.isEnabled = false
        }
        // Shows at most the last six characters of the full check code. For example, a
        // 20-character code is cut with substring(14). This overwrites the ShortInvoiceCheckCode
        // that bindData wrote, and it runs only here, not in setData.
        if (!TextUtils.isEmpty(mPhotoInvoiceItemModel.InvoiceCheckCode)) {
            if (mPhotoInvoiceItemModel.InvoiceCheckCode.length > 6) {
                binding.editField8.setText(
                    mPhotoInvoiceItemModel.InvoiceCheckCode.substring(
                        mPhotoInvoiceItemModel.InvoiceCheckCode.length - 6
                    )
                )
            } else {
                binding.editField8.setText(mPhotoInvoiceItemModel.InvoiceCheckCode)
            }

        }

        // Initial tax labels. They are needed because bindData set the amounts before the watchers
        // existed, and because bindData may have changed Taxrate afterwards.
        calcTaxAmount()
        calcFeijiTaxAmount()
        calcTaxAmount1()

        initPop()

        Logger.d("init", "当前拍照模式为" + (if (mAddOrEditActivity.isContinuousShot) "连拍" else "单拍"))
        if (!mAddOrEditActivity.isContinuousShot) { //单拍模式下自动查验
            if (!mAddOrEditActivity.isOcrMode) {  //OCR扫描的发票不自动查验
                // Besides the conditions in the existing comments, automatic validation needs
                // fewer than two uploads pending in PhotoUploadManager. It also needs one of the
                // listed category codes; all others are never checked automatically.
                if (PhotoUploadManager.getInstance().getPendingCount() < 2) {
                    when (mPhotoInvoiceItemModel.InvoiceCategoryCode) {
                        "01", "04", "03", "20", "10", "11" -> {
                            checkInvoiceValidate(mPhotoInvoiceItemModel)
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the invoice's id, code, number, date, total price and short check code to
     * validateInvoiceById, with a loading message about verifying with the tax bureau. Only the
     * values stored in the passed model are sent, not unsaved view contents.
     */
    fun checkInvoiceValidate(photoInvoiceItemModel: PhotoInvoiceItemModel) {
        val request = ValidateInvoiceByIdRequest()
        request.InvoiceId = photoInvoiceItemModel.id
        request.invoiceCode = photoInvoiceItemModel.InvoiceCode
        request.invoiceNumber = photoInvoiceItemModel.InvoiceNumber
        request.invoiceDate = photoInvoiceItemModel.InvoiceDate
        request.totalPrice = photoInvoiceItemModel.totalPrice
        request.shortInvoiceCheckCode = photoInvoiceItemModel.ShortInvoiceCheckCode
        addRequest(
            InvoiceApi2.getService().validateInvoiceById(request)
                .compose(RxTransformers.loginResultTransformer())
                .subscribeWith(object :
                    LoadingObserver<ValidateInvoiceByIdResponse?>(activity, "正在连接税局查验发票") {
                    override fun onSuccess(response: ValidateInvoiceByIdResponse?) {
                        // Results 1, 4 or 8 are accepted. Any other result, like an error message,
                        // sets the host's result code to 0 and leaves the form unchanged.
                        if (response!!.data.invoiceValidate == 1
                            || response.data.invoiceValidate == 4
                            || response.data.invoiceValidate == 8
                        ) {
                            // The accepted data is applied only when the host allows an update.
                            // The server copy is converted into a new model, and fields the server
                            // does not own (position, file path, flags, purpose, property, status,
                            // type) are carried over from the current one.
                            if (mAddOrEditActivity.canUpdateInvoice()) {
                                val model = GsonUtils.convertModel(
                                    response.data,
                                    PhotoInvoiceItemModel::class.java
                                )
                                model.Position = mPhotoInvoiceItemModel.Position
                                model.filePath = mPhotoInvoiceItemModel.filePath
                                model.isEdited = mPhotoInvoiceItemModel.isEdited
                                model.isFinance = mPhotoInvoiceItemModel.isFinance
                                model.errorToast =
                                    mPhotoInvoiceItemModel.errorToast
                                model.ResCode = mPhotoInvoiceItemModel.ResCode
                                model.isFirstDialog =
                                    mPhotoInvoiceItemModel.isFirstDialog
                                model.isOCRErrorModel =
                                    mPhotoInvoiceItemModel.isOCRErrorModel
                                model.invoicePurpose =
                                    mPhotoInvoiceItemModel.invoicePurpose
                                model.InvoicePropertyName =
                                    mPhotoInvoiceItemModel.InvoicePropertyName
                                model.invoiceProperty =
                                    mPhotoInvoiceItemModel.invoiceProperty
                                // The local BuyContent is kept only when the server returns none.
                                if (TextUtils.isEmpty(model.BuyContent)) {
                                    model.BuyContent =
                                        mPhotoInvoiceItemModel.BuyContent
                                }
                                model.Status = mPhotoInvoiceItemModel.Status
                                model.StatusName =
                                    mPhotoInvoiceItemModel.StatusName
                                model.InvoiceType =
                                    mPhotoInvoiceItemModel.InvoiceType
                                // Replacing the model and rebinding discards unsaved edits in the
                                // views; afterwards the host redraws its own invoice view.
                                mPhotoInvoiceItemModel = model
                                setData(mPhotoInvoiceItemModel)
                                mAddOrEditActivity.refreshInvoiceView()
                            }
                        } else {
                            mAddOrEditActivity.setResultCode(0)
                        }
                    }

                    // Any error message from the loading observer also resets the host's result
                    // code to 0.
                    override fun showMessage(message: String) {
                        mAddOrEditActivity.setResultCode(0)
                    }
                })
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_receipt
    }

    /**
     * Copies the views back into the current model and returns that same instance. It has a side
     * effect on the screen: an empty, non-numeric or zero count is rewritten to "1" in
     * editField11.
     */
    fun getPhotoInvoiceItemModel(): PhotoInvoiceItemModel {
        mPhotoInvoiceItemModel.amount = binding.editField15.text.toString()
        mPhotoInvoiceItemModel.InvoiceDate = binding.textLabel17.text.toString()

        mPhotoInvoiceItemModel.InvoicePurpose = binding.editField14.text.toString()
        // The count must parse as an Int. For example, "abc" or "0" both become 1, while any other
        // number is kept as typed.
        var  stringInFLength: Int=0
        try {
              val string: String = binding.editField11.text.toString()
             stringInFLength= string.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (stringInFLength == 0) {
            binding.editField11.setText("1")
            binding.editField11.setSelection(binding.editField11.text.length)
            stringInFLength = 1
        }
        mPhotoInvoiceItemModel.InvoiceCount = stringInFLength.toString()
        mPhotoInvoiceItemModel.InvoiceCheckCode = binding.editField8.text.toString()
        mPhotoInvoiceItemModel.InvoiceCode = binding.editField9.text.toString()
        mPhotoInvoiceItemModel.InvoiceNumber = binding.editField12.text.toString()
        mPhotoInvoiceItemModel.BuyerCompany = binding.editField2.text.toString()
        mPhotoInvoiceItemModel.InvoiceCompany =
            binding.editField10.text.toString()
        mPhotoInvoiceItemModel.PrintingSerial = binding.editField13.text.toString()


        // editField3 and editField4 are written to both the plane and the train properties,
        // whatever the category.
        mPhotoInvoiceItemModel.Departure = binding.editField3.text.toString()
        mPhotoInvoiceItemModel.Destination = binding.editField4.text.toString()
        mPhotoInvoiceItemModel.TrainDeparture = binding.editField3.text.toString()
        mPhotoInvoiceItemModel.TrainDestination = binding.editField4.text.toString()
        mPhotoInvoiceItemModel.UserName = binding.editField6.text.toString()
        mPhotoInvoiceItemModel.totalPrice = binding.editField17.text.toString()
        mPhotoInvoiceItemModel.totalTaxPrice = binding.editField18.text.toString()
        mPhotoInvoiceItemModel.ShortInvoiceCheckCode = binding.editField8.text.toString()
        // For air itineraries the amount comes from editField20 rather than editField15, the
        // number is taken from editField9, and InvoiceCode is set to null.
        if (mPhotoInvoiceItemModel.InvoiceCategoryCode == "902") {
            mPhotoInvoiceItemModel.TicketPrice = binding.editField16.text.toString()
            mPhotoInvoiceItemModel.FuelPrice = binding.editField5.text.toString()
            mPhotoInvoiceItemModel.amount = binding.editField20.text.toString()
            mPhotoInvoiceItemModel.InvoiceNumber = binding.editField9.text.toString()
            mPhotoInvoiceItemModel.InvoiceCode = null
        }
        // For train tickets editField9 holds the ticket number (TrainCode), and editField19 holds
        // TrainNumber.
        if (mPhotoInvoiceItemModel.InvoiceCategoryCode == "900") {
            mPhotoInvoiceItemModel.TrainCode = binding.editField9.text.toString()
            mPhotoInvoiceItemModel.TrainNumber = binding.editField19.text.toString()
        }
        // An empty editField1 leaves the stored BuyContent as it was instead of blanking it.
        if (!TextUtils.isEmpty(binding.editField1.text.toString())) {
            mPhotoInvoiceItemModel.BuyContent = binding.editField1.text.toString()
        }
        // For category "01" the amount is always recomputed as price plus tax, formatted to at
        // most three decimals. For example, 100 + 13 gives "113.0", and unparsable parts count as
        // 0.
        if (mPhotoInvoiceItemModel.InvoiceCategoryCode == "01") {
            var price1 = 0.0
            var text1 = binding.editField17.text.toString()
            try {
                price1 = text1.toDouble()
            } catch (e: Exception) {
            }
            var price2 = 0.0
            var text2 = binding.editField18.text.toString()
            try {
                price2 = text2.toDouble()
            } catch (e: Exception) {
            }

            val df = DecimalFormat("#.###")
            val bigDecimal = BigDecimal.valueOf(df.format(price1 + price2).toDouble())
            mPhotoInvoiceItemModel.amount = bigDecimal.toPlainString()
        }
        Logger.d("拍照测试", mPhotoInvoiceItemModel)
        return mPhotoInvoiceItemModel
    }

    /**
     * Replaces the model and rebinds. Because the watchers are live by now, the setText calls
     * inside bindData already redraw the labels; the explicit recalculations then apply the tax
     * rate bindData may have changed.
     */
    fun setData(photoInvoiceItemModel: PhotoInvoiceItemModel) {
        this.mPhotoInvoiceItemModel = photoInvoiceItemModel
        bindData()
        calcTaxAmount()

        calcFeijiTaxAmount()

    }

    /**
     * The host is captured only when it is an AddOrEditActivity; otherwise mAddOrEditActivity
     * stays uninitialized.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (activity is AddOrEditActivity) {
            mAddOrEditActivity = activity
        }
    }

    companion object {
        const val mInvoiceData: String = "invoiceData"

        /**
         * A null model yields empty arguments, and initViews then throws on its cast, so callers
         * must pass a PhotoInvoiceItemModel.
         */
        fun newInstance(model: InvoiceItemModel?): ReceiptFragment {
            val args = Bundle()
            val fragment = ReceiptFragment()
            if (model != null) {
                args.putSerializable(mInvoiceData, model)
            }
            fragment.arguments = args
            return fragment
        }
    }

    // 获得焦点时清掉 0 值并把光标移到末尾
    private fun setSumCursor(editText: EditText) {
        // Replaces any focus listener already on the field. The soft keyboard is shown on every
        // focus gain, even when the field is empty.
        editText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val sum = editText.text.toString()
                if (!TextUtils.isEmpty(sum)) {
                    if (sum == "0" || sum == "0." || sum == "0.0" || sum == "0.00") {
                        editText.setText("")
                    }
                    editText.setSelection(editText.text.length)
                }
                KeyboardUtils.showSoftInput(editText)
            }
        }
    }

    /**
     * Opens the person-charge type selector preselected with the current parent id and child code.
     * Only item checks are handled; title changes and item loads are ignored.
     */
    private fun showTypeDialog(view: View) {
        InvoiceSelector.showPersonChargeTypeForItem(currentParentId, currentChildCode, view.context,
            mPhotoInvoiceItemModel,
            object : InvoiceSelectCallback {
                override fun onTitleChanged(ids: String, position: Int) {

                }

                override fun onItemsLoaded(datas: List<InvoiceItemModel>) {

                }

                // The selector hands back a model that is cast to PhotoInvoiceItemModel and
                // replaces the current one. The preselection ids and the type label are then
                // updated, and the label is recolored black.
                override fun onItemChecked(selectedModel: InvoiceItemModel, status: Boolean) {
                    mPhotoInvoiceItemModel = selectedModel as PhotoInvoiceItemModel
                    currentParentId = mPhotoInvoiceItemModel.InvoiceTypeParentId
                    currentChildCode = mPhotoInvoiceItemModel.personChargeType
                    binding.textLabel7.text = mPhotoInvoiceItemModel.personChargeTypeName
                    binding.textLabel7.setTextColor(
                        ResourceUtils.getColor(R.color.eip_text_black)
                    )
                }

            })
    }

}
