package ltd.deepblue.eip.http.model.tasks;

import java.io.Serializable;

/**
 * 用户的会员积分
 */
public class MemberPoint implements Serializable {
    public int Point;
    public int MemberLevel;
}
