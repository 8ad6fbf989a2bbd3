package ltd.deepblue.eip.http.model.tasks;

/**
 * 会员积分：积分总数与会员等级（0铜 1银 2金 3钻石 4皇冠）
 */
public class MemberPointModel {
    public int Point;
    public int MemberLevel;
}
