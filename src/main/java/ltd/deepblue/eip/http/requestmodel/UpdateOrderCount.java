/*
 * Serializable entry pairing a Code string with a LastOrderTime string and an int NewOrderCount;
 * UpdateOrderCountRequest holds a list of these.
 */
package ltd.deepblue.eip.http.requestmodel;

import java.io.Serializable;

public class UpdateOrderCount implements Serializable {

    public String Code;
    public String LastOrderTime;
    /**
     * Reads as 0 when never set; nothing here stops a negative count.
     */
    public int NewOrderCount;

    public String getCode() {
        return Code;
    }

    public String getLastOrderTime() {
        return LastOrderTime;
    }

    public int getNewOrderCount() {
        return NewOrderCount;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setLastOrderTime(String lastOrderTime) {
        LastOrderTime = lastOrderTime;
    }

    public void setNewOrderCount(int newOrderCount) {
        NewOrderCount = newOrderCount;
    }

}
