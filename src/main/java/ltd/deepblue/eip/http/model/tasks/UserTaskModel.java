package ltd.deepblue.eip.http.model.tasks;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 用户任务；itemType 1 为积分头部行，其余为任务行
 */
public class UserTaskModel implements MultiItemEntity {
    public int itemType;
    public String UserTaskId;
    public int Type;
    public String Title;
    public String Description;
    public String Icon;
    public int Points;
    public int TaskStatus;
    public MemberPointModel Point;

    public void setPoint(MemberPointModel point) {
        Point = point;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
