/*
 * Request body adding a UserId and a list of UpdateOrderCount entries to BaseRequest; the setter
 * keeps the caller's list reference, and the list is null until set.
 */
package ltd.deepblue.eip.http.requestmodel;

import java.util.List;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class UpdateOrderCountRequest extends BaseRequest {


    public List<UpdateOrderCount> OrderCounts;
    public String UserId;


    public List<UpdateOrderCount> getOrderCounts() {
        return OrderCounts;
    }

    public String getUserId() {
        return UserId;
    }

    public void setOrderCounts(List<UpdateOrderCount> orderCounts) {
        OrderCounts = orderCounts;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

}
