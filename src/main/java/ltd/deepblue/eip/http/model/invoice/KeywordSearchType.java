package ltd.deepblue.eip.http.model.invoice;

/**
 * 关键字搜索类型
 */
public class KeywordSearchType {

    /**
     * 所有
     */
    public static final int All = 0;
    /**
     * 购买方信息
     */
    public static final int BuyerCompany = 1;
    /**
     * 销售方信息
     */
    public static final int SellerCompany = 2;
    /**
     * 购买内容
     */
    public static final int BuyContent = 3;

    /**
     * 发票备注
     */
    public static final int InvoiceComment = 4;
}
