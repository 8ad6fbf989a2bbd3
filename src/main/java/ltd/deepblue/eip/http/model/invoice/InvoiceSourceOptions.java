/*
 * Integer codes for where an invoice came from, with 0 meaning no source filter and -1 for
 * Scan_False. The numbers are not declared in order, and no constant here uses 5.
 */
package ltd.deepblue.eip.http.model.invoice;

/**
 *
 *发票来源选项
 */
public class InvoiceSourceOptions {
    public static final int Scan = 1;
    public static final int Pdf = 2;
    public static final int Img = 3;
    public static final int ThirdParty = 4;
    //无来源过滤
    public static final int NoLimit = 0;
    public static final int Email = 7;//网络邮箱
    public static final int WeChat = 6;//网络微信
    public static final int Alipay = 9;//网络支付宝
    public static final int Page = 8;
    public static final int File = 10;
    public static final int Scanner = 11;
    public static final int ShortMessage = 12;//发票短信
    public static final int Huiyongche = 13;//汇用车
    public static final int ChatAssistant = 14;//发票助手

    public static final int Scan_False=-1;

}
