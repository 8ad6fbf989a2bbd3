package ltd.deepblue.eip.http.model.invoice;

/**
 * 发票同步信息
 */
public class InvoiceSyncInfo {

    /**
     * 关联Id
     */
    public String RelationId;
    /**
     * 第三方请求Id
     */
    public String ThirdRequestId;
    /**
     * 执行结果
     */
    public String ResultName;
    /**
     * 厂商Id
     */
    public String VendorId;
    /**
     * 第三方厂商
     */
    public String VendorName;
    /**
     * 类型
     */
    public String Type;
    /**
     * 说明
     */
    public String Message;
    /**
     * 同步时间
     */
    public String SyncTime;
    /**
     * 企业主键id
     */
    public String EnterpriseId;
}
