/*
 * Holds one invoice as the app shows it. It builds on InvoiceItem and adds display and selection
 * state, such as a group title, a group count, a colour, a short name and a checked flag. It also
 * defines string codes for invoice categories and markers for a missing charge type. Most members
 * are plain fields with pass-through accessors. getFullChargeTypeName is the one method with
 * logic: it turns the invoice's charge-type code into a readable label by searching the
 * charge-type tree held in SessionCache. Because that lookup reads shared session state, its
 * result depends on what the cache held at the moment of the call.
 */
package ltd.deepblue.eip.http.model.invoice;

import java.util.List;

import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.http.model.config.ChargeTypeModel;

/**
 * @name 发票Model
 */
public class InvoiceItemModel extends InvoiceItem {

    /**
     * 发票类别代码
     */
    public static final class InvoiceCategoryCodeEnum {
        /**
         * 特殊
         */
        public static final String SpecialInvoice = "01";
        /**
         * 增值税电子专用
         */
        public static final String VATElectronicSpecialInvoice = "20";
        /**
         * 电子
         */
        public static final String EInvoice = "10";
        /**
         * 卷式
         */
        public static final String RollInvoice = "11";
        /**
         * 普通
         */
        public static final String OrdinaryInvoice = "04";
        /**
         * 汽车
         */
        public static final String VehicleInvoice = "03";
        /**
         * 火车
         */
        public static final String TrainInvoice = "900";
        /**
         * 出租车
         */
        public static final String TaxiInvoice = "901";
        /**
         * 飞机
         */
        public static final String PlaneInvoice = "902";
        /**
         * 通用机打
         */
        public static final String UniversalMachinePrintingInvoice = "903";
        /**
         * 浙江通用电子
         */
        public static final String ZJUniversalEInvoice = "904";
        /**
         * 广东通用机打
         */
        public static final String GDUniversalMachinePrintingInvoice = "905";
        /**
         * 深圳电子
         */
        public static final String SZEInvoice = "906";
        /**
         * 金融
         */
        public static final String FinancialInvoice = "899";
        /**
         * 定额
         */
        public static final String QuotaInvoice = "898";
        /**
         * 默认
         */
        public static final String DefaultInvoice = "999";

    }

    //纸质发票
    public static final String PAPER_TYPE_INVOICE_CATEGORY = "111";
    //无费用类型：-1
    public static final String EMPTY_INVOICE_TYPE = "-1";
    //无费用类型
    public static final String EMPTY_INVOICE_NAME = "无费用类型";
    /**
     * Starts as an empty string rather than null, so it can be read without a null check before
     * anything assigns it.
     */
    public String itemTitle = "";
    public int groupCount = 0;
    public String PreviewImage;

    public String InvoiceTypeName;

    public String getInvoiceTypeName() {
        return InvoiceTypeName;
    }

    public void setInvoiceTypeName(String invoiceTypeName) {
        InvoiceTypeName = invoiceTypeName;
    }

    public String DisplayColor;
    public String DisplayShortName;

    /**
     * Starts false for every new instance; there is no accessor pair for it, so callers assign the
     * field directly.
     */
    public boolean isSelected = false;
    public int sourceType = 0;

    public boolean differenceInvoiceTitle;

    //发票状态
    private String FanXingStateText;


    public String getFanXingStateText() {
        return FanXingStateText;
    }

    public void setFanXingStateText(String fanXingStateText) {
        FanXingStateText = fanXingStateText;
    }

    public String ChangeDate;

    public boolean DisableCheck;

    public boolean getDisableCheck() {
        return DisableCheck;
    }

    public void setDisableCheck(boolean disableCheck) {
        DisableCheck = disableCheck;
    }

    public String getDisplayColor() {
        return DisplayColor;
    }

    public void setDisplayColor(String displayColor) {
        DisplayColor = displayColor;
    }

    public String getDisplayShortName() {
        return DisplayShortName;
    }

    public void setDisplayShortName(String displayShortName) {
        DisplayShortName = displayShortName;
    }

    /**
     * Reads IsNew, which is declared on InvoiceItem rather than here; setNew writes the same
     * field.
     */
    public boolean isNew() {
        return IsNew;
    }

    public void setNew(boolean aNew) {
        IsNew = aNew;
    }

    public String getLastUpdatedDate() {
        return LastUpdatedDate;
    }

    public void setLastUpdatedDate(String lastUpdatedDate) {
        LastUpdatedDate = lastUpdatedDate;
    }

    public String InvoiceTypeParentId;

    public int LatestMode;

    public String getPreviewImage() {
        return PreviewImage;
    }

    public void setPreviewImage(String previewImage) {
        PreviewImage = previewImage;
    }

    public String getInvoiceTypeParentId() {
        return InvoiceTypeParentId;
    }

    public void setInvoiceTypeParentId(String invoiceTypeParentId) {
        InvoiceTypeParentId = invoiceTypeParentId;
    }

    public int getLatestMode() {
        return LatestMode;
    }

    public void setLatestMode(int latestMode) {
        LatestMode = latestMode;
    }

    public String FormatDate;

    public String getFormatDate() {
        return FormatDate;
    }

    public void setFormatDate(String formatDate) {
        FormatDate = formatDate;
    }

    public String ContentTypeId;

    public int DeleteType;

    /**
     * 获取完整的费用类型名称
     */
    public String getFullChargeTypeName() {
        // A null code is treated like the explicit -1 marker, and both yield the placeholder name;
        // checking for null first keeps the equals call below from throwing.
        if (getInvoiceType() == null) {
            return EMPTY_INVOICE_NAME;
        }
        if (getInvoiceType().equals(EMPTY_INVOICE_TYPE)) {
            return EMPTY_INVOICE_NAME;
        }
        // The cache must already hold a loaded list, and every parent entry must have a non-null
        // Children list, because both are dereferenced without checks.
        List<ChargeTypeModel> types = SessionCache.getInstance().getNewInvoiceTypes().Data;
        // Scans parents in list order and their children in order, and returns on the first child
        // whose code matches, so a code that appears under two parents resolves to the earlier
        // parent.
        for (int i = 0; i < types.size(); i++) {
            List<ChargeTypeModel> children = types.get(i).Children;
            for (int j = 0; j < children.size(); j++) {
                if (getInvoiceType().equals(children.get(j).getCoded())) {
                    // Example: a parent with abbreviation "Travel" and a matching child named
                    // "Taxi" gives "Travel-Taxi"; only child codes are compared, never a parent's
                    // own code.
                    return types.get(i).getAbbreviation() + "-" + children.get(j).getName();
                }
            }
        }
        // Reached when no child code matches, including when the cached list is empty.
        return EMPTY_INVOICE_NAME;
    }
}
