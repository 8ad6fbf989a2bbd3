/*
 * Pairs a period count with a period type as two plain ints, both 0 until set. It is Serializable
 * so that objects holding it can serialize.
 */
package ltd.deepblue.eip.http.model;

import java.io.Serializable;

public class Circle implements Serializable {
    /**
     * 周期数量
     */
    public int Count;
    /**
     * 资源周期类型
     */
    public int Type;


    public int getCount() {
        return Count;
    }

    public int getType() {
        return Type;
    }

    public void setCount(int count) {
        Count = count;
    }

    public void setType(int type) {
        Type = type;
    }
}
