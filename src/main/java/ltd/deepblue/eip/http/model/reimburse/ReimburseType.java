package ltd.deepblue.eip.http.model.reimburse;

/**
 * Administration is 0, so an unset int type field reads as it.
 */
public class ReimburseType {

    /// <summary>
    /// 管理费用类
    /// </summary>
    public final static int Administration = 0;

    /// <summary>
    /// 出差费用
    /// </summary>
    public final static int Travel = 1;
}
