package ltd.deepblue.eip.http.model.reimburse;

/**
 * These are plain ints, not flags: RejectAndCancel is 5, while 3 | 4 is 7. Callers compile these
 * values in.
 */
public class ReimburseStatus {

    /// <summary>
    /// 全部
    /// </summary>
    public final static int All = 0;

    /// <summary>
    /// 审批中
    /// </summary>
    public final static int Approving = 1;

    /// <summary>
    /// 已审批
    /// </summary>
    public final static int Approved = 2;

    /// <summary>
    /// 审批拒绝
    /// </summary>
    public final static int Reject = 3;

    /// <summary>
    /// 已取消
    /// </summary>
    public final static int Cancel = 4;

    /// <summary>
    /// 审批拒绝和已取消
    /// </summary>
    public final static int RejectAndCancel = 5;
}
