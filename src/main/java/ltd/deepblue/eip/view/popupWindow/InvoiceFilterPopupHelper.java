/*
 * Builds a filter popup below an anchor view, with six tab rows: date range, charge type, purpose,
 * invoice kind, property and reimbursement status. Each tap converts the tab position into a value
 * on the shared GetInvoicesRequest and immediately passes that same request to the listener, so
 * filters apply without a confirm step. The popup is built once in the constructor, using charge
 * types read from the session cache at that time. show() displays the popup and marks the anchor
 * selected, and dismissal clears that selection.
 */
package ltd.deepblue.eip.view.popupWindow;

import base.util.log.Logger;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.config.ChargeTypeModel;
import ltd.deepblue.eip.http.request.invoice.GetInvoicesRequest;
import ltd.deepblue.eip.view.TabHorizontalScrollView;

public class InvoiceFilterPopupHelper {

    private final Context context;
    private final View anchorView;
    private final EipPopWindow popWindow;
    private final GetInvoicesRequest request;
    private final OnFilterChangeListener listener;

    public InvoiceFilterPopupHelper(View anchorView, GetInvoicesRequest request, OnFilterChangeListener listener) {
        this.anchorView = anchorView;
        this.request = request;
        this.context = anchorView.getContext();
        this.listener = listener;
        popWindow = createPopup(anchorView);
        Logger.debugInt("asdasd", anchorView.getBottom());
        Logger.debugInt("asdasd", 0);
    }

    /**
     * Looks up the platform's status_bar_height dimension by name, and returns 0 when no such
     * resource id exists.
     */
    private int getStatusBarHeight(Context context) {
        // 获得状态栏高度
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public void show(View view) {
        // Shows directly below the given view without dimming. The selected state is set on
        // anchorView even when a different view is passed in.
        popWindow.showAsDropDown(view);
        anchorView.setSelected(true);
    }

    public EipPopWindow createPopup(View anchor) {
        final String[] dateTitles = {"全部", "本周", "本月", "上月", "本季", "上季", "今年", "去年"};
        // Read once here. The charge-type click handler indexes this same list, so tab positions
        // stay aligned with it.
        List<ChargeTypeModel> chargeTypes = SessionCache.getInstance().getNewInvoiceTypes().Data;
        List<String> categories = new ArrayList<>();
        for (int i = 0; i < chargeTypes.size(); i++) {
            categories.add(chargeTypes.get(i).getName());
        }
        // A 全部 tab is added at the front and a 空 tab at the end. With 3 charge types there are 5
        // tabs, and tabs 1 to 3 map to chargeTypes[0] to chargeTypes[2].
        categories.add(0, "全部");
        categories.add("空");
        final String[] purposeTitles = {"全部", "已填写用途", "未填写用途"};
        final String[] kindTitles = {"全部", "专用发票", "非专用发票"};
        final String[] propertyTitles = {"全部", "单位发票", "家庭发票"};
        final String[] statusTitles = {"全部", "未报销", "报销中", "已报销", "重复发票"};

        View contentView = View.inflate(anchor.getContext(), R.layout.popwindow_invoice_filter, null);
        // 日期范围
        TabHorizontalScrollView tab1 = contentView.findViewById(R.id.tab1);
        List<String> dateList = Arrays.asList(dateTitles);
        tab1.setTabs(dateList);
        tab1.setOnItemClickListener(new TabHorizontalScrollView.OnTabClickListener() {
            @Override
            public void onTabClick(View view, int position) {
                // The date filter receives the tab title text itself, such as 本月.
                request.setDateMode(dateTitles[position]);
                listener.onFilterChanged(request);
            }
        });
        // 费用类型
        TabHorizontalScrollView tab2 = contentView.findViewById(R.id.tab2);
        tab2.setTabs(categories);
        tab2.setOnItemClickListener(new TabHorizontalScrollView.OnTabClickListener() {
            @Override
            public void onTabClick(View view, int position) {
                // Position 0 sends 0, and the trailing 空 tab sends -1. For example, with 3 charge
                // types, position 4 sends -1 and position 2 sends the id of chargeTypes[1].
                if (position == 0) {
                    request.setInvoiceTypeByCategory(0);
                } else if (position == categories.size() - 1) {
                    request.setInvoiceTypeByCategory(-1);
                } else {
                    request.setInvoiceTypeByCategory(chargeTypes.get(position - 1).getId());
                }
                listener.onFilterChanged(request);
            }
        });
        // 用途填写
        TabHorizontalScrollView tab3 = contentView.findViewById(R.id.tab3);
        List<String> filterList = Arrays.asList(purposeTitles);
        tab3.setTabs(filterList);
        tab3.setOnItemClickListener(new TabHorizontalScrollView.OnTabClickListener() {
            @Override
            public void onTabClick(View view, int position) {
                // The position itself is sent: 0 for 全部, 1 for 已填写用途, 2 for 未填写用途.
                request.setInvoicePurpose(position);
                listener.onFilterChanged(request);
            }
        });
        // 发票种类
        TabHorizontalScrollView tab4 = contentView.findViewById(R.id.tab4);
        List<String> kindList = Arrays.asList(kindTitles);
        tab4.setTabs(kindList);
        tab4.setOnItemClickListener(new TabHorizontalScrollView.OnTabClickListener() {
            @Override
            public void onTabClick(View view, int position) {
                switch (position) {
                    case 0:
                        // null clears the kind filter; the other two tabs send their own title
                        // text.
                        request.setInvoiceKind(null);
                        break;
                    case 1:
                        request.setInvoiceKind("专用发票");
                        break;
                    case 2:
                        request.setInvoiceKind("非专用发票");
                        break;
                }
                listener.onFilterChanged(request);
            }
        });
        // 发票性质
        TabHorizontalScrollView tab5 = contentView.findViewById(R.id.tab5);
        List<String> propertyList = Arrays.asList(propertyTitles);
        tab5.setTabs(propertyList);
        tab5.setOnItemClickListener(new TabHorizontalScrollView.OnTabClickListener() {
            @Override
            public void onTabClick(View view, int position) {
                if (position == 0) {
                    request.setInvoiceProperty(null);
                } else {
                    // Positions 1 and 2 are sent as the strings "1" and "2".
                    request.setInvoiceProperty(String.valueOf(position));
                }
                listener.onFilterChanged(request);
            }
        });
        // 报销状态
        TabHorizontalScrollView tab6 = contentView.findViewById(R.id.tab6);
        List<String> statusList = Arrays.asList(statusTitles);
        tab6.setTabs(statusList);
        tab6.setOnItemClickListener(new TabHorizontalScrollView.OnTabClickListener() {
            @Override
            public void onTabClick(View view, int position) {
                // Positions are shifted down by one: 全部 sends -1, 未报销 sends 0, and so on up to
                // 重复发票 at 3.
                request.setInvoiceStatus(position - 1);
                listener.onFilterChanged(request);
            }
        });

        // The height fills the screen below the anchor. For example, with a 2000 px screen, an
        // anchor bottom of 300 and a 60 px status bar, the popup is 1640 px tall. getBottom is
        // read now, during construction, relative to the anchor's parent.
        WindowManager wm = (WindowManager) anchorView.getContext().getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = wm.getDefaultDisplay().getWidth();
        int screenHeight = wm.getDefaultDisplay().getHeight();

        EipPopWindow popup = new EipPopWindow.EipPopWindowBuilder(context)
                .setContentView(contentView)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setDimBackground(false)
                .setSize(screenWidth, screenHeight - anchorView.getBottom() - getStatusBarHeight(context))
                .build();
        // 阴影点击，直接关闭
        contentView.findViewById(R.id.view_shadow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through EipPopWindow.dismiss, which closes the window while it is showing.
                popup.dismiss();
            }
        });
        // 取消选中状态
        popup.getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                anchorView.setSelected(false);
            }
        });
        return popup;
    }

    /**
     * Receives the same request instance after every tab tap, already updated with that tap's
     * value.
     */
    public interface OnFilterChangeListener {
        void onFilterChanged(GetInvoicesRequest request);
    }
}
