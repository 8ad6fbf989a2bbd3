/*
 * Query form for searching invoices by delete state, dates, property, source, status, type,
 * keyword, paging, sort mode and latest mode. The Builder fills twelve fields and the constructor
 * copies exactly those; the remaining public fields can only be set on the built object.
 */
package ltd.deepblue.eip.http.request;

public class FindInvoicesFm {
    /**
     * 删除状态
     */

    public int DeleteType;
    /**
     * 开始日期
     */

    public String StartDate;

    /**
     * 结束日期
     */

    public String EndDate;

    /**
     * 发票性质
     */

    public String InvoiceProperty;

    /**
     * 发票来源
     */

    public int InvoiceSource;

    /**
     * 发票状态
     */

    public int InvoiceStatus;

    /**
     * 发票类型
     */

    public int InvoiceType;

    /**
     * 搜索关键字
     */

    public String Keyword;

    /**
     * 页码
     */

    public int PageIndex;

    /**
     * 页大小
     */

    public int PageSize;

    /**
     * 排序模式
     */

    public Byte SortMode;
    /**
     * 日期模式
     */

    public String DateMode;
    /**
     * 发票类别
     */

    public int InvoiceCategory;
    /**
     * 批量最新模式
     */

    public int LatestMode;

    /**
     * 财务用途
     */

    public int InvoicePurpose;

    /**
     * 取前N条
     */
    public int Top;

    /**
     * Copies the Builder's twelve values; DateMode, InvoiceCategory, InvoicePurpose and Top get
     * nothing here, so they start as null or 0 until assigned directly.
     */
    private FindInvoicesFm(Builder builder) {

        DeleteType = builder.DeleteType;
        StartDate = builder.StartDate;
        EndDate = builder.EndDate;
        InvoiceProperty = builder.InvoiceProperty;
        InvoiceSource = builder.InvoiceSource;
        InvoiceStatus = builder.InvoiceStatus;
        InvoiceType = builder.InvoiceType;
        Keyword = builder.Keyword;
        PageIndex = builder.PageIndex;
        PageSize = builder.PageSize;
        // The Builder's primitive byte is boxed here, so SortMode is never null after build; if
        // SortMode(...) was never called it is 0.
        SortMode = builder.SortMode;
        LatestMode = builder.LatestMode;
    }

    public static final class Builder {

        /**
         * Unset builder ints stay 0 and Strings null, and those defaults pass straight into the
         * request; for example, a Builder given only PageIndex(1) and PageSize(20) yields
         * DeleteType 0, Keyword null and LatestMode 0.
         */
        private int DeleteType;
        private String StartDate;
        private String EndDate;
        private String InvoiceProperty;
        private int InvoiceSource;
        private int InvoiceStatus;
        private int InvoiceType;
        private String Keyword;
        private int PageIndex;
        private int PageSize;
        /**
         * Primitive byte, unlike the request's Byte field, so a null sort mode cannot come through
         * the Builder.
         */
        private byte SortMode;
        private int LatestMode;

        public Builder() {
        }

        public Builder DeleteType(int val) {
            DeleteType = val;
            return this;
        }

        public Builder StartDate(String val) {
            StartDate = val;
            return this;
        }

        public Builder EndDate(String val) {
            EndDate = val;
            return this;
        }

        public Builder InvoiceProperty(String val) {
            InvoiceProperty = val;
            return this;
        }

        public Builder InvoiceSource(int val) {
            InvoiceSource = val;
            return this;
        }

        public Builder InvoiceStatus(int val) {
            InvoiceStatus = val;
            return this;
        }

        public Builder InvoiceType(int val) {
            InvoiceType = val;
            return this;
        }

        public Builder Keyword(String val) {
            Keyword = val;
            return this;
        }

        public Builder PageIndex(int val) {
            PageIndex = val;
            return this;
        }

        public Builder PageSize(int val) {
            PageSize = val;
            return this;
        }

        /**
         * An int literal needs a cast, as in SortMode((byte) 1), because Java does not narrow an
         * int argument to byte implicitly.
         */
        public Builder SortMode(byte val) {
            SortMode = val;
            return this;
        }

        public Builder LatestMode(int val) {
            LatestMode = val;
            return this;
        }

        public FindInvoicesFm build() {
            return new FindInvoicesFm(this);
        }
    }
}
