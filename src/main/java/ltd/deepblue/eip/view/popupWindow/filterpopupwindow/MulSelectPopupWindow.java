/*
 * Multi-select filter popup for invoice lists, made of a search box and a RecyclerView of filter
 * groups bound to the base class's items list. With the single-context constructor, onPreShow
 * fills that list with five groups before createBody binds the adapter to it; the list
 * constructors use the caller's groups instead. Cancel, the outside view and Back close the
 * window. Confirm applies the adapter's price range, stores the search text in keyword, dismisses,
 * and sends a copy of the items with the keyword to the listener.
 */
package ltd.deepblue.eip.view.popupWindow.filterpopupwindow;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.util.KeyboardUtils;
import ltd.deepblue.eip.util.AppHelper;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.view.popupWindow.filterpopupwindow.entity.FilterGroup;
import ltd.deepblue.eip.view.popupWindow.filterpopupwindow.entity.FilterOption;
import ltd.deepblue.eip.view.popupWindow.filterpopupwindow.adapter.PopupMulAdapter;

public class MulSelectPopupWindow extends BasePopupWindow implements View.OnClickListener {

    private RecyclerView recyclerView;
    private TextView cancelButton;
    private TextView confirmButton;
    private EditText searchInput;
    private ImageButton clearButton;
    private View outsideView;
    /**
     * Holds the same list object that getItems returns, so refreshData redraws whatever that list
     * contains.
     */
    private PopupMulAdapter adapter;

    /**
     * Single-context form: the base constructor calls onPreShow, which supplies the default
     * groups.
     */
    public MulSelectPopupWindow(Context context) {
        super(context);
    }

    /**
     * Uses the caller's groups; onPreShow is not called, so no defaults are added.
     */
    public MulSelectPopupWindow(Context context, List list) {
        super(context, list);
    }

    public MulSelectPopupWindow(Context context, List list, String string) {
        super(context, list, string);
    }

    /**
     * A listener must be set before confirming, because getListener() is used without a null
     * check.
     */
    private void onConfirm(){
        // Runs the adapter's price-range step before the items are copied, so whatever it changes
        // is part of the result.
        adapter.applyPriceRange();
        keyword = searchInput.getText().toString();


        // Dismissed before notifying, so the exit animation starts before the listener's work.
        dismiss();

        // The listener gets AppHelper.deepCopy of the items rather than the list the adapter is
        // drawing.
        getListener().onFilter(AppHelper.deepCopy(getItems()), keyword);
    }

    @Override
    protected void onPreShow() {
        super.onPreShow();

        // Each option group passes 1 as its last argument; its first option, 不限, passes 1 as the
        // third argument and the others pass 0.
        FilterGroup dateGroup = new FilterGroup("开票日期", "date", 0, 1);
        List<FilterOption> dateOptions = new ArrayList<>();
        dateOptions.add(new FilterOption(0, "不限", 1));
        dateOptions.add(new FilterOption(1, "本周", 0));
        dateOptions.add(new FilterOption(2, "本月", 0));
        dateOptions.add(new FilterOption(3, "上月", 0));
        dateOptions.add(new FilterOption(4, "本季", 0));
        dateOptions.add(new FilterOption(5, "上季", 0));
        dateOptions.add(new FilterOption(6, "今年", 0));
        dateOptions.add(new FilterOption(7, "去年", 0));
        dateGroup.setOptions(dateOptions);

        // Groups are appended in this order: date, property, reimbursement status, print status,
        // amount range.
        getItems().add(dateGroup);

        FilterGroup propertyGroup = new FilterGroup("发票属性", "invoiceProperty", 0, 1);
        List<FilterOption> propertyOptions = new ArrayList<>();
        propertyOptions.add(new FilterOption(0, "不限", 1));
        propertyOptions.add(new FilterOption(1, "单位发票", 0));
        propertyOptions.add(new FilterOption(2, "家庭发票", 0));
        propertyGroup.setOptions(propertyOptions);
        getItems().add(propertyGroup);

        FilterGroup statusGroup = new FilterGroup("报销状态", "invoiceStatus", 0, 1);
        List<FilterOption> statusOptions = new ArrayList<>();
        statusOptions.add(new FilterOption(0, "不限", 1));
        statusOptions.add(new FilterOption(1, "未报销", 0));
        statusOptions.add(new FilterOption(2, "报销中", 0));
        statusOptions.add(new FilterOption(3, "已报销", 0));
        statusGroup.setOptions(statusOptions);
        getItems().add(statusGroup);


        FilterGroup printGroup = new FilterGroup("打印状态", "hadPrinted", 0, 1);

        List<FilterOption> printOptions = new ArrayList<>();
        printOptions.add(new FilterOption(0, "不限", 1));
        printOptions.add(new FilterOption(1, "未打印", 0));
        printOptions.add(new FilterOption(2, "已打印", 0));
        printGroup.setOptions(printOptions);

        getItems().add(printGroup);

        // The amount-range group passes 2 as its last argument and gets no options.
        FilterGroup priceGroup = new FilterGroup("发票金额区间", "price", 0, 2);
        getItems().add(priceGroup);

    }

    @Override
    public void initEvents() {
        // The buttons already exist, because the base constructor calls initEvents after
        // createBody.
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public View createBody() {
        // Runs inside the base constructor after onPreShow and after keyword is set, so the
        // adapter and search box see the prepared values.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popup_mul_select, null, false);

        recyclerView = view.findViewById(R.id.rv_content);
        cancelButton = view.findViewById(R.id.tv_cancle);
        confirmButton = view.findViewById(R.id.tv_confirm);
        searchInput = view.findViewById(R.id.ed_content);
        clearButton= view.findViewById(R.id.btn_clear);
        outsideView = view.findViewById(R.id.v_outside);

        adapter = new PopupMulAdapter(getItems());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        searchInput.setText(keyword);
        // The clear button starts visible only for a non-empty initial keyword; the watcher below
        // keeps it in step afterwards.
        clearButton.setVisibility(searchInput.length() > 0 ? View.VISIBLE : View.GONE);

        clearButton.setOnClickListener(view2 -> {
            onClearClicked(view2);
        });

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The search key only hides the keyboard and consumes the action; the text is read only on
        // confirm.
        searchInput.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(textView);
                return true;
            }
            return false;
        });

        // Hides the keyboard on any touch in the list but returns false, so scrolling and item
        // taps still work.
        recyclerView.setOnTouchListener((v, event) -> {
            KeyboardUtils.hideSoftInput(v);
            return false;
        });

        // Tapping the area outside the body closes the popup.
        outsideView.setOnClickListener(view1 -> {
            onOutsideClicked(view1);
        });

        return view;
    }

    @Override
    public void refreshData() {
        // Guards against an adapter that createBody has not yet made.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // Both ids come from the layout inflated in createBody.
        if (v.getId() == R.id.tv_cancle){
            dismiss();
        }else if (v.getId() == R.id.tv_confirm){
            onConfirm();
        }
    }

    private void onClearClicked(View view){
        // Clearing the text fires the watcher, which hides the clear button.
        searchInput.setText(null);
        KeyboardUtils.hideSoftInput(clearButton);
    }

    private void onOutsideClicked(View view){
        if (isShowing()){
            dismiss();
        }
    }
}
